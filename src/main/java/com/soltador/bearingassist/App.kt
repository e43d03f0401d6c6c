package com.soltador.bearingassist

import android.content.Context
import android.content.SharedPreferences
import com.soltador.bearingassist.di.ActiveState
import dagger.hilt.android.HiltAndroidApp

/**
 * Read through app(); reading it before App.onCreate has run throws
 * UninitializedPropertyAccessException.
 */
private lateinit var instance: App

/**
 * The running application; set in App.onCreate, so it is not available before that.
 */
fun app(): App = instance

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Private preferences of the app that hold the tokens and the installation id
     * (AuthorizationRepositoryImpl).
     */
    val securedPreferences: SharedPreferences by lazy {
        // Opened on first read rather than at construction, because the application's base context
        // is not attached while field initializers run.
        getSharedPreferences(SECURED_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Which UI framework the screen in front runs on.
     */
    val activeState = ActiveState()

    override fun onCreate() {
        // Set before super.onCreate, which runs the Hilt injection, so code reached from injection
        // can already call app().
        instance = this
        super.onCreate()
    }

    private companion object {
        const val SECURED_PREFERENCES = "secured_preferences"
    }
}
