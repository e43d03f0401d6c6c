/*
 * Holds a member's id, name and email, readable by Moshi and passable in Android parcels.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Member(
    val userId: String,
    val name: String,
    val email: String
) : Parcelable
