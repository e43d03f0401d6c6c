/*
 * Carries one designation string, which Gson serializes under the key "Designation".
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName

data class EventRequestData(
    @SerializedName("Designation")
    val designation: String
)
