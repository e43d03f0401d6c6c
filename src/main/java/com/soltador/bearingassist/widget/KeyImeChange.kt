/*
 * Declares one callback that receives a key code and its KeyEvent.
 */
package com.soltador.bearingassist.widget

import android.view.KeyEvent

interface KeyImeChange {

    fun onKeyIme(keyCode: Int, event: KeyEvent)

}
