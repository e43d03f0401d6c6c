/*
 * Holds everything entered for one product, such as its identity, type, checklist, measurements,
 * mounting and dismounting. The fields are mutable vars that start at defaults and are filled in
 * over time. isEmpty tells whether anything has been entered beyond those defaults.
 */
package com.soltador.bearingassist.model.view

import com.soltador.bearingassist.model.api.ChecklistType
import com.soltador.bearingassist.model.api.Dismounting
import com.soltador.bearingassist.model.api.Measurement
import com.soltador.bearingassist.model.api.MeasurementCount
import com.soltador.bearingassist.model.api.Mounting
import com.soltador.bearingassist.util.getCurrentDateTime
import com.soltador.bearingassist.util.toString
import java.io.Serializable

/**
 * Default expressions run again for each new instance, so every model gets its own HashMap with
 * each ChecklistType set to false. reportBearingId is stamped with the creation time, e.g.
 * "2020-01-01 09:30:00". Data class equality includes that stamp, so two otherwise identical
 * models made in different seconds are not equal.
 */
data class ProductModel(
    var skfBearing: Boolean = false,
    var designation: String = "",
    var manufacturer: String = "",
    var productType: ProductType? = null,
    var checkList: MutableMap<ChecklistType, Boolean> = HashMap(ChecklistType.entries.associateWith { false }),
    var reportBearingId: String = getCurrentDateTime().toString("yyyy-MM-dd HH:mm:ss"),
    var measurementCount: MeasurementCount = MeasurementCount(0),
    var measurements: List<Measurement>? = null,
    var mounting: Mounting? = null,
    var dismounting: Dismounting? = null,
    var shortDescription: String? = null,
) : Serializable {

    // checkList counts as empty when none of its entries is true, so the default map with one
    // false entry per ChecklistType counts as empty. skfBearing and
    // reportBearingId are never checked.
    fun isEmpty(): Boolean = (
            designation.isEmpty() &&
                    manufacturer.isEmpty() &&
                    productType == null &&
                    checkList.values.none { it } &&
                    measurementCount == MeasurementCount(0) &&
                    measurements == null &&
                    mounting == null &&
                    dismounting == null &&

                    shortDescription == null)
}
