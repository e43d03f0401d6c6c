/*
 * Parcelable pair of an optional list index and product, matching addOtherProduct, where a null
 * index means append.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import android.os.Parcelable

import com.soltador.bearingassist.model.tbd.OtherProductModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherProductSelectionArgs(
    val productIndex: Int?,
    val product: OtherProductModel?
) : Parcelable
