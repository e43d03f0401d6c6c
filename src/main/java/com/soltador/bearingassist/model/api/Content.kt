/*
 * Holds one piece of content: optional text, cross-reference and image fields, plus bold and
 * list-item flags. It works with Moshi, kotlinx serialization and Android parcels, and clone()
 * returns a shallow copy typed as Content.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class Content(
    val text: String?,
    val xrefValue: String?,
    val xrefText: String?,
    val imgRef: String?,
    val bold: Boolean,
    val listItem: Boolean
) : Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone() = super.clone() as Content
}
