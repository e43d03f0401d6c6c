package com.soltador.bearingassist.model.dto

/**
 * A photo to upload, rename or remove, with where it sits: index in its list (null for a new
 * photo) and its type.
 */
data class UpdateImageModel(
    val image: ImageModel,
    val index: Int? = null,
    val imageType: ImageType
) {
    /**
     * Alias of imageType; the two always return the same value.
     */
    val type: ImageType
        get() = imageType
}
