/*
 * Defines storage for access, identity and refresh tokens plus a unique identifier, each read as a
 * nullable string; only the three tokens can be cleared.
 */
package com.soltador.bearingassist.backend.authorization

import java.util.UUID

interface AuthorizationRepository {
    fun getAccessToken(): String?
    fun getIdentityToken(): String?
    fun getRefreshToken(): String?
    fun getUniqueIdentifier(): String?
    fun setAccessToken(token: String)
    fun setIdentityToken(token: String)
    fun setRefreshToken(token: String?)
    fun setUniqueIdentifier(uuid: UUID)
    fun clearAccessToken()
    fun clearIdentityToken()
    fun clearRefreshToken()
    fun clearTokens()
}
