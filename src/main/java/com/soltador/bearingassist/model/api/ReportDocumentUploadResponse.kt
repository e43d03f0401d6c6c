/*
 * Holds the id returned after a report document upload.
 */
package com.soltador.bearingassist.model.api

data class ReportDocumentUploadResponse(
    val id: String
)
