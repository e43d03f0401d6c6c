/*
 * Contract for uploading, renaming and removing images, each driven by one UpdateImageModel.
 */
package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.model.dto.UpdateImageModel

interface ImageHandler {
    fun uploadImage(data: UpdateImageModel)
    fun renameImage(data: UpdateImageModel)
    fun removeImage(data: UpdateImageModel)
}
