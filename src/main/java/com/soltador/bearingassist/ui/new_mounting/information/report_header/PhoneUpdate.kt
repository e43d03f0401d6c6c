/*
 * Captures a phone string at construction and sets it as the author's contact phone on each model
 * passed in.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel

class PhoneUpdate(
    private val value: String
) : (MountingDataModel) -> Unit {
    override fun invoke(it: MountingDataModel) {
        it.information.reportHeader.writtenBy.contact.phone = value
    }
}
