/*
 * Puts focus back on a field that loses it within 300 ms of gaining it. A quick loss by the
 * recorded view posts a requestFocus, which runs after the current focus change.
 */
package com.soltador.bearingassist.util

import android.view.View

class RecyclerViewEditTextFocusListener : View.OnFocusChangeListener {
  private companion object {
    private const val START_FOCUS_TIME = 0L
    private const val MIN_DELTA = 300
  }

  private val minDelta = MIN_DELTA
  private var focusTime = START_FOCUS_TIME
  private var focusTarget: View? = null

  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    val time = System.currentTimeMillis()
    val currentDelta = time - focusTime
    if (hasFocus) {
      // A gain is recorded only when more than 300 ms have passed since the last recorded gain.
      if (currentDelta > minDelta) {
        focusTime = time
        focusTarget = v
      }
    } else if (!hasFocus && (currentDelta <= minDelta) && (v == focusTarget)) {
      focusTarget?.post {
        focusTarget?.requestFocus()
      }
    }
  }
}
