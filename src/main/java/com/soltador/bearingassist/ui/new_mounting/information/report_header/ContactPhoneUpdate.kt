/*
 * Update block that, given a mounting data model, overwrites the addressee contact phone with the
 * string captured at construction.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel

internal class ContactPhoneUpdate(private val phone: String) : (MountingDataModel) -> Unit {

    override fun invoke(mountingDataModel: MountingDataModel) {
        mountingDataModel.information.reportHeader.addressedTo.contact.phone = phone
    }
}
