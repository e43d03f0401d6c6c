/*
 * Implements the mounting repository by handing each call to the injected API service and
 * returning its Result unchanged. Most methods pass their arguments straight through. Update and
 * photo calls reshape them first: the update takes the id from the model and turns the flag into
 * an integer, and the photo calls pack image data, header flag and title into UploadPhotoParams.
 * No state is held besides the service.
 */
package com.soltador.bearingassist.backend.mounting

import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.model.api.MountingResponse
import com.soltador.bearingassist.model.api.MountingsResponse
import com.soltador.bearingassist.model.api.PdfResponse
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.tbd.GenericIdResponse
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.UploadPhotoParams
import com.soltador.bearingassist.util.getAsInt
import okhttp3.ResponseBody

class MountingRepositoryImpl(
    private val apiService: ApiInterface
) : MountingRepository {

    override suspend fun getMountings(
        isCreatedByMe: Boolean?,
        mountingDateStart: String?,
        mountingDateEnd: String?,
        searchQuery: String?,
        teams: List<String>?,
        pageCount: Int?,
        pageNext: Int?
    ): Result<MountingsResponse> {
        // Arguments are forwarded positionally in declaration order, so reordering parameters on
        // either side silently mismatches them; nulls pass through unchanged.
        return apiService.getMountings(
            isCreatedByMe,
            mountingDateStart,
            mountingDateEnd,
            searchQuery,
            teams,
            pageCount,
            pageNext
        )
    }

    override suspend fun getMounting(id: String, unit: String?): Result<MountingDataModel> {
        return apiService.getMounting(id, unit)
    }

    override suspend fun deleteMounting(id: String): Result<Unit> {
        return apiService.deleteMounting(id)
    }

    override suspend fun createMounting(data: MountingDataModel): Result<MountingResponse> {
        return apiService.createMounting(data)
    }

    override suspend fun updateMounting(
        data: MountingDataModel,
        forceUpdate: Boolean
    ): Result<MountingResponse> {
        // The id is read from the model and asserted non-null, so a model without an id throws
        // NullPointerException instead of returning a failed Result.
        return apiService.updateMounting(data, data.id!!, forceUpdate.getAsInt())
    }

    override suspend fun uploadPhoto(
        image: ImageModel,
        isReportHeaderPhoto: Boolean
    ): Result<GenericIdResponse> {

        // The image must carry data or the non-null assertion throws before any request is made;
        // the title is passed as it stands.
        return apiService.uploadPhoto(
            UploadPhotoParams(
                image.data!!,
                isReportHeaderPhoto,
                image.title
            )
        )
    }

    override suspend fun renamePhoto(image: ImageModel, isReportHeaderPhoto: Boolean): Result<GenericIdResponse> {
        // Every "TEMP_RENAME_" occurrence is removed from the id, so "TEMP_RENAME_42" is sent as
        // "42", while an id without it goes unchanged.
        return apiService.renamePhoto(
            UploadPhotoParams(
                image.data!!,
                isReportHeaderPhoto,
                image.title
            ), image.id.replace("TEMP_RENAME_", "")
        )
    }

    override suspend fun getPdf(mountingId: String, unit: String?, lang: String?): Result<PdfResponse> {
        return apiService.getPdf(mountingId, unit, lang)
    }

    override suspend fun getDocument(documentId: String): Result<ImageModel> {
        return apiService.getDocument(documentId)
    }

    override suspend fun downloadFile(url: String): Result<ResponseBody> {
        return apiService.downloadFile(url)
    }
}
