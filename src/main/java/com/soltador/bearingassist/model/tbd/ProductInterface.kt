/*
 * Declares the properties a product model exposes, with a derived emptiness check and a match
 * against a BearingModel.
 */
package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.model.view.ProductType

interface ProductInterface {
    val designation: String
    var manufacturer: String
    var productType: ProductType?
    val shortDescription: String?
    var skfBearing: Boolean
    val isEmpty: Boolean
        get() {
            return designation.isEmpty() && manufacturer.isEmpty() && productType == null && designation.isEmpty()
        }

    /**
     * Only designation is compared, so differing manufacturer or type still count as equal.
     */
    fun isEqualWhenUpdating(otherModel: BearingModel): Boolean {
        return otherModel.designation == designation
    }
}
