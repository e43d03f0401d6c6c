/*
 * Carries the system-of-units setting as a string, readable through Moshi and passable as a
 * Parcelable.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Settings (

	val systemOfUnits : String
) : Parcelable
