/*
 * Lists the product kinds, each paired with a string value, a display string resource and an icon
 * drawable. fromValue turns an incoming string back into a kind. kotlinx serialization writes
 * these entries by their enum names, not by value.
 */
package com.soltador.bearingassist.model.view

import com.soltador.bearingassist.R
import kotlinx.serialization.Serializable

@Serializable
enum class ProductType(val value: String, val stringResId: Int, val imageResId: Int) {
    BEARING("bearing", R.string.product_type_bearing, R.drawable.ic_product_skf),
    BEARING_HOUSING("housing", R.string.product_type_bearing_housing, R.drawable.ic_housing),
    SLEEVE("sleeve", R.string.product_type_sleeve, R.drawable.ic_sleeve),
    LOCATING_RING("locatingRing", R.string.product_type_locating_ring, R.drawable.ic_location_rings),
    SEAL("seal", R.string.product_type_seal, R.drawable.ic_seal),
    LUBRICATION_GREASE("lubricationGrease", R.string.product_type_lubrication_grease, R.drawable.ic_lube),
    LUBRICATION_OIL("lubricationOil", R.string.product_type_lubrication_oil, R.drawable.ic_lube_oil),
    OTHER("other", R.string.product_type_other, R.drawable.ic_box);

    companion object {
        /**
         * Trims only the input and compares case-sensitively against each value in declaration
         * order; anything unmatched, including blank input, falls back to OTHER. For example, "
         * sleeve " gives SLEEVE, while "Sleeve" gives OTHER.
         */
        fun fromValue(value: String): ProductType {
            for (productType in entries) {
                if (productType.value == value.trim()) {
                    return productType
                }
            }
            return OTHER
        }
    }
}
