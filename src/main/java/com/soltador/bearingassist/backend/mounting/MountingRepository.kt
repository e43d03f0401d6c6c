package com.soltador.bearingassist.backend.mounting

import com.soltador.bearingassist.model.api.MountingResponse
import com.soltador.bearingassist.model.api.MountingsResponse
import com.soltador.bearingassist.model.api.PdfResponse
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.tbd.GenericIdResponse
import com.soltador.bearingassist.model.tbd.MountingDataModel
import okhttp3.ResponseBody

/**
 * Contract for mounting and photo calls to the backend; every call returns a Result, so a failure
 * comes back as a value rather than a thrown exception.
 */
interface MountingRepository {
    /**
     * the api to get mountings.
     *
     * @return MountingsResponse result.
     */
    suspend fun getMountings(
        isCreatedByMe: Boolean? = null,
        mountingDateStart: String? = null,
        mountingDateEnd: String? = null,
        searchQuery: String? = null,
        teams: List<String>? = null,
        pageCount: Int? = null,
        pageNext: Int? = null
    ): Result<MountingsResponse>

    /**
     * gets the specific mounting in backend.
     *
     * @return return mounting from backend
     */
    suspend fun getMounting(id: String, unit: String? = null): Result<MountingDataModel>

    /**
     * delete the specific mounting in backend.
     **/
    suspend fun deleteMounting(id: String): Result<Unit>

    /**
     * creates the mounting in backend.
     *
     * @return return the MountingResponse of the created mounting.
     **/
    suspend fun createMounting(data: MountingDataModel): Result<MountingResponse>

    /**
     * updates the specific mounting in backend.
     *
     * @return return the MountingResponse of the updated mounting.
     **/
    suspend fun updateMounting(data: MountingDataModel, forceUpdate: Boolean): Result<MountingResponse>

    /**
     * uploads the photo in backend.
     *
     * @return return the id of photo uploaded to backend.
     **/
    suspend fun uploadPhoto(image: ImageModel, isReportHeaderPhoto: Boolean = false): Result<GenericIdResponse>

    /**
     * renames the photo in backend
     *
     * @return return the id of updated photo.
     **/
    suspend fun renamePhoto(image: ImageModel, isReportHeaderPhoto: Boolean = false): Result<GenericIdResponse>

    /**
     * gets the pdf for mounting in backend.
     *
     * @return return the PdfResponse for the mounting.
     **/
    suspend fun getPdf(mountingId: String, unit: String? = null, lang: String? = null): Result<PdfResponse>

    /**
     * Fetches one stored document by id and returns it as an ImageModel.
     */
    suspend fun getDocument(documentId: String): Result<ImageModel>

    /**
     * Downloads whatever the given url points to and returns the raw body; the caller owns the
     * ResponseBody and must read or close it.
     */
    suspend fun downloadFile(url: String): Result<ResponseBody>
}
