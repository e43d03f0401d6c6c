/*
 * Sends one image to the mounting repository, uploading or renaming it depending on the action
 * type, and reports the outcome through the success or failure callback. The report flag passed to
 * the repository is true only for report images. On success the callback gets the new id from the
 * result. On failure the view model's failure counter is also raised.
 */
package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.dto.ImageActionType
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.dto.UpdateImageModel

internal class UploadOrRenameImage(
    private val imageAction: ImageActionType,
    private val viewModel: NewMountingViewModel,
    private val updateImageModel: UpdateImageModel,
    private val updateSuccessCallback: (imageToUpdate: ImageModel, newImageId: String, imageType: ImageType) -> Unit,
    private val updateFailureCallback: (imageToUpdate: ImageModel, imageType: ImageType) -> Unit
) {

    suspend fun update() {
        val photoUpload = if (imageAction == ImageActionType.UPLOAD) {
            viewModel.mountingRepository.uploadPhoto(
                updateImageModel.image,
                updateImageModel.type == ImageType.REPORT
            )
        } else {
            viewModel.mountingRepository.renamePhoto(
                updateImageModel.image,
                updateImageModel.type == ImageType.REPORT
            )
        }
        if (photoUpload.isSuccess) {
            updateSuccessCallback(
                updateImageModel.image,
                photoUpload.getOrThrow().id,
                updateImageModel.type
            )
        }
        // Incrementing gives every failure a new counter value, so observers also see a failure
        // that repeats.
        if (photoUpload.exceptionOrNull() != null) {
            updateFailureCallback(updateImageModel.image, updateImageModel.type)
            viewModel.triggerPhotoUploadFailure.value += 1
        }
    }
}
