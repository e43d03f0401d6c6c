/*
 * Answers OkHttp authentication challenges with a retried request. The request either reuses a
 * newer stored access token or gets fresh tokens from the login call using the stored refresh
 * token. authenticate picks the path from the repository's tokens and the failed request's
 * headers. reAuthenticate saves the new tokens and stamps a retry count header that allows one
 * refresh per request.
 */
package com.soltador.bearingassist.backend

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.model.api.LoginRequestData
import kotlinx.coroutines.runBlocking
import mu.KotlinLogging
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

private val logger = KotlinLogging.logger {}

/**
 * Handles authentication.
 */
class EnlightAuthenticator(private val authRepo: AuthorizationRepository, private val api: ApiInterface) :
    Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        logger.info { "authenticate(route: $route, response: $response)" }
        val accessToken = authRepo.getAccessToken()
        if (!accessToken.isNullOrBlank()) {
            // A matching header means the stored token itself was rejected, so it must be
            // refreshed; otherwise the token changed after the request was sent and is simply
            // retried.
            return if (response.request.header("Authorization") == authRepo.getAccessToken()) {
                runBlocking { reAuthenticate(response.request, retryCount(response) + 1) }
            } else {
                response.request.newBuilder()
                    .header("Authorization", accessToken)
                    .header("Identity", authRepo.getIdentityToken() ?: "")
                    .build()
            }
        } else if (!authRepo.getRefreshToken().isNullOrBlank()) {
            return runBlocking { reAuthenticate(response.request, retryCount(response) + 1) }
        }
        return null
    }

    private fun retryCount(response: Response?) =
        response?.request?.header("X-Auth-Retry-Count")?.toInt() ?: 0

    private suspend fun reAuthenticate(originalRequest: Request?, retryCount: Int): Request? {
        // With no header the count is 0+1=1 and the refresh goes ahead; a refreshed request
        // carries "1", so a second failure gives 2 and returns null, ending retries.
        if (retryCount > 1) return null
        val refreshToken = authRepo.getRefreshToken() ?: return null
        val result = api.loginInitiate(LoginRequestData(refreshToken)).getOrNull()
        return if (result != null) {
            with(result.data.tokens) {
                authRepo.setAccessToken(accessToken)
                if (identityToken.isNotBlank()) authRepo.setIdentityToken(identityToken)
                // Keeps the old refresh token when the response omits one.
                if (!this.refreshToken.isNullOrBlank()) authRepo.setRefreshToken(this.refreshToken)
                originalRequest?.newBuilder()
                    ?.header("Identity", identityToken)
                    ?.header("Authorization", accessToken)
                    ?.header("X-Auth-Retry-Count", retryCount.toString())
                    ?.build()
            }
        } else {
            null
        }
    }
}
