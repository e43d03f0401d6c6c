/*
 * Request data for dismounting instructions; Gson maps each field to a JSON key that contains a
 * space.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName

data class DismountInstructionsRequestData (
    @SerializedName("dismounting method" )
    var dismountingMethod : String?,
    @SerializedName("seating type" )
    var seatingType: String?,
    @SerializedName("interference fit" )
    var interferenceFit: String?
)
