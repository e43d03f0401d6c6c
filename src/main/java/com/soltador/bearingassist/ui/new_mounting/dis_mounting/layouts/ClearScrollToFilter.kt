/*
 * Callback that sets triggerScrollToFilter back to false after SelectFilterOption has set it to
 * true.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import com.soltador.bearingassist.model.tbd.DisMountingModel

object ClearScrollToFilter: (DisMountingModel) -> Unit {
    override fun invoke(dismounting: DisMountingModel) {
        dismounting.triggerScrollToFilter = false
    }
}
