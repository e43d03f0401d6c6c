/*
 * A WebChromeClient that writes every JavaScript console message from the page to the debug log.
 */
package com.soltador.bearingassist.scene.calculations

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.soltador.bearingassist.util.getTAG

class ConsoleLoggingWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d( getTAG(this), consoleMessage.message())
        // Returning true marks the message as handled, so the WebView does not log it itself.
        return true
    }
}
