/*
 * Adapts a location text field's String callback into a SetLocation update on the composition's
 * data model, each keystroke's full text replacing the stored location.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

class LocationChangeHandler(private val mountingComposition: MountingCompositionLocal) : (String) -> Unit {
  override fun invoke(it: String) {
    mountingComposition.updateDataModel(SetLocation(it))
  }
}

/** The location field's change handler for this composition. */
fun MountingCompositionLocal.reportLocationChangeHandler() = LocationChangeHandler(this)
