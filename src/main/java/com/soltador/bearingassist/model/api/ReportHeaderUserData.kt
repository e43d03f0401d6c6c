/*
 * User and company details for a report header, each of which may be null.
 */
package com.soltador.bearingassist.model.api

data class ReportHeaderUserData(
    val userName: String?,
    val userEmail: String?,
    val companyName: String?
)
