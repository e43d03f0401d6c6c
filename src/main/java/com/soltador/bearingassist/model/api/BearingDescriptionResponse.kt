/*
 * Response wrapper holding a nullable DocumentList, with its adapter generated by Moshi.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BearingDescriptionResponse(
    val documentList: DocumentList?
)
