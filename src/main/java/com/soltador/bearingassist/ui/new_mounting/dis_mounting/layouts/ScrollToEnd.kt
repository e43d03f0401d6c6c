package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.foundation.ScrollState

/**
 * maxValue is the largest scroll offset, so this ends at the bottom of the content.
 */
suspend fun ScrollState.scrollToEnd(){
    // Animates the scroll position to the bottom of the content.
    animateScrollTo(value = this.maxValue )
}
