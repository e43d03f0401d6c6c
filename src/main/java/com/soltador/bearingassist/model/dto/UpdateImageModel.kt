package com.soltador.bearingassist.model.dto

/**
 * A photo to upload, rename or remove, with where it sits: index in its list (null for a new
 * photo), its type and, for position photos, the position.
 */
data class UpdateImageModel(
    val image: ImageModel,
    val index: Int? = null,
    val imageType: ImageType,
    val positionKey: String? = null
) {
    val type: ImageType
        get() = imageType
}
