/*
 * Login reply parsed by Moshi, bundling login data, user info and teams.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(val data: LoginData, val userInfo: UserInfo, val teams: List<Team>)
