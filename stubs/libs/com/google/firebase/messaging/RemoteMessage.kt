// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
// which no registry serves. Built, as FCM builds it, from the message's data bundle; its
// notification part is read from the "gcm.notification.title" and "gcm.notification.body" keys.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    val notification: Notification? =
        if (bundle.containsKey(TITLE) || bundle.containsKey(BODY)) {
            Notification(bundle.getString(TITLE), bundle.getString(BODY))
        } else {
            null
        }

    class Notification internal constructor(val title: String?, val body: String?)

    private companion object {
        const val TITLE = "gcm.notification.title"
        const val BODY = "gcm.notification.body"
    }
}
