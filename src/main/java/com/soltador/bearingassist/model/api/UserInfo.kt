/*
 * Pairs a user with an optional company, parsed by a generated Moshi adapter.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val company: UserInfoCompany?,
    val user: User
)
