/*
 * An edit text that sees key events before the input method does. When the Back key is released,
 * it drops focus and notifies an optional listener.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyboardEditText(
    context: Context, attrs: AttributeSet? = null
): AppCompatEditText(context, attrs){

    private var keyImeChangeListener: KeyImeChange? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Making the view unfocusable clears its current focus. The next line makes it
            // focusable again, but only by touch.
            this.isFocusable = false
            this.isFocusableInTouchMode = true
            keyImeChangeListener?.onKeyIme(keyCode, event)
        }
        // Returning false leaves the event unconsumed, so normal Back handling still runs.
        return false
    }

    fun setKeyImeChangeListener(listener: KeyImeChange?) {
        keyImeChangeListener = listener
    }

}
