/*
 * Maps API enums to display or path text. MeasurementType gets a path string, while housing, shaft
 * and tapered types get localized titles through stringResource, so those getters and the title
 * function only work when called from composable code.
 */
@file:JvmName("ProductKt")

package com.soltador.bearingassist.model.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorageDataSource

val MeasurementType.path: String
    get() {
        return when (this) {
            // HOUSING and SHAFT reuse their value, and BLUECHECK uses a hyphenated literal
            // instead.
            MeasurementType.HOUSING, MeasurementType.SHAFT -> value
            MeasurementType.BLUECHECK -> "blue-check"
        }
    }

@get:Composable
val HousingType.title: String
    get() {
        return when (this) {
            HousingType.SPLIT -> stringResource(R.string.split)
            HousingType.NON_SPLIT -> stringResource(R.string.non_split)
        }
    }

@get:Composable
val ShaftType.title: String
    get() {
        return when (this) {
            ShaftType.CYLINDRICAL -> stringResource(R.string.cylindrical)
            ShaftType.TAPERED -> stringResource(R.string.tapered)
        }
    }

@Composable
fun TaperedType.title(unitStorage: UnitStorageDataSource): String {
    return when (this) {
        // Each label joins the localized name, the dimension letter and the length unit
        // abbreviation from unitStorage.
        TaperedType.INNER_D -> "${stringResource(R.string.inner_diameter)} d ${unitStorage.lengthAbbreviation}"
        TaperedType.WIDTH_B -> "${stringResource(R.string.width)} B ${unitStorage.lengthAbbreviation}"
    }
}
