package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.view.ProfileInfoViewModel

/**
 * Converts a [User] object to a [ProfileInfoViewModel].
 */
fun User?.toProfileInfoViewModel(): ProfileInfoViewModel =
    ProfileInfoViewModel(
        name = "${this?.givenName ?: ""} ${this?.surname ?: ""}".trim(),
        email = this?.email ?: "",
        // An all-zero company id also counts as no company.
        showCreateTeamsButton = this?.companyId.isNullOrBlank() || this?.companyId == "00000000-0000-0000-0000-000000000000",
    )
