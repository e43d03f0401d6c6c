/*
 * Parcelable pair of an asset and its team id; @Parcelize generates the Parcelable code.
 */
package com.soltador.bearingassist.ui.assets

import android.os.Parcelable

import com.soltador.bearingassist.model.tbd.Asset

import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetSelectionArgs(
    val asset: Asset,
    val teamId: String,
) : Parcelable
