/*
 * Zero-argument callback that pops the current destination off the DestinationsNavigator back
 * stack each time it is invoked.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class PopBackStackAction(private val navigator: DestinationsNavigator) : () -> Unit {
  override fun invoke() {
    navigator.popBackStack()
  }
}
