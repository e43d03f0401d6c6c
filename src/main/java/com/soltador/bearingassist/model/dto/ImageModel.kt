package com.soltador.bearingassist.model.dto

import com.soltador.bearingassist.util.isIdPrefixed
import com.soltador.bearingassist.util.prefixForRename
import com.soltador.bearingassist.util.prefixForUpload
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A photo of a report, a position or an asset. data holds the image as base64; for a photo read
 * from the backend that is a thumbnail, and the full image is fetched by id. While an upload or
 * rename runs, id carries the TEMP_UPLOAD_ / TEMP_RENAME_ prefix; localPath identifies a photo
 * taken on this device across those id changes.
 */
@Serializable
data class ImageModel(
    var id: String = "",
    var title: String = "",
    var data: String? = null,
    var localPath: String? = null,
    var positionId: String? = null,
    @Transient
    var state: ImageState = ImageState.DEFAULT
) : Cloneable {

    /**
     * The backend id, or null while the photo has none (the default photo, or an upload or
     * rename still pending).
     */
    val idOrNull: String?
        get() = id.takeUnless { it.isBlank() || it.isIdPrefixed }

    /**
     * A photo that came from the backend carries only a thumbnail; one picked on this device
     * holds the full image.
     */
    fun isThumbnail(): Boolean = idOrNull != null && localPath == null

    /**
     * Marks the id for the upload or rename that is about to run.
     */
    fun resetId(imageActionType: ImageActionType): ImageModel = apply {
        // Changes this instance and returns it; a clone made earlier keeps the old id.
        id = when (imageActionType) {
            ImageActionType.UPLOAD -> id.prefixForUpload
            ImageActionType.RENAME -> id.prefixForRename
        }
    }

    /**
     * Shallow copy; all fields are strings or an enum, so changing a var on the copy leaves the
     * original as is.
     */
    public override fun clone(): ImageModel = super.clone() as ImageModel

    /**
     * The getter builds a new ImageModel on every access, so changing one never affects another.
     */
    companion object {
        /**
         * The empty photo a report header holds until one is chosen.
         */
        val default: ImageModel
            get() = ImageModel()
    }
}

/**
 * Same photos in the same order, compared by id and title, so a rename counts as a change.
 */
fun List<ImageModel>.isEqual(other: List<ImageModel>): Boolean =
    size == other.size && zip(other).all { (a, b) -> a.id == b.id && a.title == b.title }
