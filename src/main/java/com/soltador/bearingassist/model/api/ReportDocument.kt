/*
 * Report document record whose JSON id maps to documentId, with content held as base64 or url.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName

data class ReportDocument(
    @SerializedName("id") val documentId: String,
    val title: String,
    var absolutePath: String,
    val base64: String?,
    var url: String?
)
