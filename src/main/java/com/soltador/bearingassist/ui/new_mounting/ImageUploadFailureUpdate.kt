package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda to run when the image upload attempt has failed.
 *
 * @property imageModel [ImageModel] whose state is set to failed.
 * @property type [ImageType] to know which image type the image belongs to.
 */
internal class ImageUploadFailureUpdate(
    private val imageModel: ImageModel,
    private val type: ImageType
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        // If no matching image is found, the call does nothing and no error is raised.
        dataModel.getImage(imageModel, type)?.state = ImageState.FAILED
    }
}
