/*
 * Serializable photo payload: string data, a title, and a report-header flag.
 */
package com.soltador.bearingassist.model.tbd

import kotlinx.serialization.Serializable

@Serializable
data class UploadPhotoParams(
        val data: String,
        val isReportHeaderPhoto: Boolean,
        val title: String
)
