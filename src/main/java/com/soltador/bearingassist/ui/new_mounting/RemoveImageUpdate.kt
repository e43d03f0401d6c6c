package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.dto.UpdateImageModel
import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda that is called to trigger an update from [NewMountingViewModel.removeImage]
 *
 * @property updateImageModel [UpdateImageModel] containing image information
 */
internal class RemoveImageUpdate(
    private val updateImageModel: UpdateImageModel
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        // Report images are not in the photo list. Their header slot is reset to the default image
        // instead.
        if (updateImageModel.type != ImageType.REPORT)
            dataModel.information.photos.remove(updateImageModel.image)
        else {
            dataModel.information.reportHeader.photo = ImageModel.default
        }
    }
}
