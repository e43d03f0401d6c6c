package com.soltador.bearingassist.model.api

/**
 * Converts a [UserInfo] to the user data shown in a report header.
 * The name is null only when both given name and surname are missing or empty.
 */
fun UserInfo.toReportHeaderData(): ReportHeaderUserData {
    val fullName =
        user
            .takeUnless { user.givenName.isNullOrEmpty() && user.surname.isNullOrEmpty() }
            ?.let { "${user.givenName} ${user.surname}" }

    // Company is the label of the company node, or null when the user has no company.
    return ReportHeaderUserData(
        userName = fullName,
        userEmail = user.email,
        companyName = this.company?.label,
    )
}
