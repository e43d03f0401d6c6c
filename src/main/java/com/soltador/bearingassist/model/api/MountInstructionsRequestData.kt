/*
 * Request body for mount instructions; Gson writes each nullable field under the spaced or
 * hyphenated JSON name given in its annotation.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName

data class MountInstructionsRequestData(
    @SerializedName("mounting method")
    var mountingMethod: String?,
    @SerializedName("seating type")
    var seatingType: String?,
    @SerializedName("interference fit")
    var interferenceFit: String?,
    @SerializedName("drive-up")
    var driveUpRequestData: DriveUpRequestData?
)
