/*
 * Applies one image change to a mounting data model as a function object. A non-report image with
 * an index overwrites the photo at that index with the result of resetId for the action type.
 * Without an index it is appended as is. A report image becomes the report header photo, and
 * resetId is called on it only when an index is present.
 */
package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.dto.ImageActionType
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.dto.UpdateImageModel
import com.soltador.bearingassist.model.tbd.MountingDataModel

internal class StoreImageUpdate(
    private val updateImageModel: UpdateImageModel,
    private val imageActionType: ImageActionType
) : (MountingDataModel) -> Unit {

    override fun invoke(mountingDataModel: MountingDataModel) {
        if (updateImageModel.type != ImageType.REPORT) {
            updateImageModel.index?.let {
                mountingDataModel.information.photos[it] =
                    updateImageModel.image.resetId(imageActionType)
            } ?: run {
                mountingDataModel.information.photos.add(updateImageModel.image)
            }
        } else {
            mountingDataModel.information.reportHeader.photo =
                updateImageModel.image.apply {
                    updateImageModel.index?.let { this.resetId(imageActionType) }
                }
        }
    }
}
