// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics), which
// no registry serves. Nothing is sent anywhere: every event the app logs is kept, in order, so that
// a run can read it (loggedEvents).
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    /** One logged event: its name and a copy of its parameters. */
    class LoggedEvent(val name: String, val params: Bundle?) {
        override fun toString() = "$name $params"
    }

    object Event {
        const val LOGIN = "login"
    }

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(LoggedEvent(name, params?.let(::Bundle))) }
    }

    companion object {
        internal val instance = FirebaseAnalytics()
        private val events = mutableListOf<LoggedEvent>()

        /** The events logged so far, oldest first. */
        val loggedEvents: List<LoggedEvent>
            get() = synchronized(events) { events.toList() }

        fun clearLoggedEvents() = synchronized(events) { events.clear() }
    }
}
