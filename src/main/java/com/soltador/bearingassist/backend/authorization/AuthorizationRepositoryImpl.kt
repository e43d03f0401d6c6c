/*
 * Persists the authorization values as strings in the app's securedPreferences, one key per value,
 * named by the companion constants. Reads return null when a key is absent. Every write, including
 * a clear, goes through a SharedPreferences editor and is applied asynchronously.
 */
package com.soltador.bearingassist.backend.authorization

import androidx.core.content.edit
import com.soltador.bearingassist.app
import java.util.UUID

class AuthorizationRepositoryImpl : AuthorizationRepository {

    /**
     * Putting a null string removes the key, so the single clear methods reuse this helper.
     */
    private fun save(type: String, token: String?) {
        app().securedPreferences
            .edit()
            .putString(type, token)
            .apply()
    }

    private fun get(type: String): String? {
        return app().securedPreferences
            .getString(type, null)
    }

    override fun getAccessToken() = get(ACCESS_TOKEN)
    override fun getIdentityToken() = get(IDENTITY_TOKEN)
    override fun getRefreshToken() = get(REFRESH_TOKEN)
    override fun getUniqueIdentifier() = get(UNIQUE_IDENTIFIER)
    override fun setAccessToken(token: String) = save(ACCESS_TOKEN, token)
    override fun setIdentityToken(token: String) = save(IDENTITY_TOKEN, token)
    override fun setRefreshToken(token: String?) = save(REFRESH_TOKEN, token)
    override fun setUniqueIdentifier(uuid: UUID) = save(UNIQUE_IDENTIFIER, uuid.toString())
    override fun clearAccessToken() = save(ACCESS_TOKEN, null)
    override fun clearIdentityToken() = save(IDENTITY_TOKEN, null)
    override fun clearRefreshToken() = save(REFRESH_TOKEN, null)
    /**
     * Removes all three tokens in one edit so they disappear together; the unique identifier is
     * kept.
     */
    override fun clearTokens() = app().securedPreferences
        .edit {
            putString(ACCESS_TOKEN, null)
            putString(IDENTITY_TOKEN, null)
            putString(REFRESH_TOKEN, null)
        }

    companion object {
        const val ACCESS_TOKEN = "access_token"
        const val IDENTITY_TOKEN = "identity_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val UNIQUE_IDENTIFIER = "unique_identifier"
    }
}
