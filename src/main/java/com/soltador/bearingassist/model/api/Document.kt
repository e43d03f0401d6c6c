/*
 * Holds a nullable list of description strings for one document.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Document(val descriptions: List<String>?) {
}
