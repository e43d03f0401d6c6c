/*
 * Pairs a PDF id with a nullable url, both serializable and writable to Android Parcels.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PdfResponse(
    val id: String,
    val url: String?

):Parcelable
