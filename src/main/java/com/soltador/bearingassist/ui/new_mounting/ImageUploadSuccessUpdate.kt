package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda to run when the image upload succeeds.
 *
 * @property imageModel [ImageModel] to set the new image id.
 * @property type [ImageType] to know which image type the id belongs.
 * @property newId New [ImageModel] id to set.
 */
internal class ImageUploadSuccessUpdate(
    private val imageModel: ImageModel,
    private val type: ImageType,
    private val newId: String
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        // When the image is no longer in the model, for example because it was removed during
        // upload, the new id is dropped.
        dataModel.getImage(imageModel, type)?.also {
            it.id = newId
            // The id is set before the state, so an image marked UPLOADED already carries its new
            // id.
            it.state = ImageState.UPLOADED
        }
    }
}
