package com.soltador.bearingassist.di

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.util.Constants
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the headers each API expects, read from AuthorizationRepository on every request so a
 * login or logout applies to the next call. Headers whose value is not stored (e.g. no tokens
 * while logged out) are left off. Retries made by EnlightAuthenticator do not pass through here,
 * so the tokens and the retry count it sets are kept.
 */
class AuthInterceptor(
    private val type: InterceptorType,
    private val authRepository: AuthorizationRepository
) : Interceptor {

    /**
     * header() replaces a same-named header already on the request; when a value is missing, any
     * header the caller set is left as is.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().apply { addHeaders() }.build())

    private fun Request.Builder.addHeaders() {
        // Tokens are sent raw: EnlightAuthenticator compares the Authorization header with the
        // stored access token as is.
        if (type != InterceptorType.DESCRIPTION) {
            headerIfPresent(Constants.HEADER_AUTHORIZATION, authRepository.getAccessToken())
        }
        // DESCRIPTION gets neither the Authorization nor the identity token; the other types in
        // IDENTITY_TYPES get both.
        if (type in IDENTITY_TYPES) {
            headerIfPresent(Constants.HEADER_IDENTITY, authRepository.getIdentityToken())
        }
        // The search APIs know the installation by its token, the others by its device identity.
        if (type == InterceptorType.BEARING || type == InterceptorType.DESCRIPTION) {
            // For BEARING and DESCRIPTION the same unique identifier goes out under two header
            // names.
            headerIfPresent(Constants.HEADER_SEARCH_API_TOKEN, authRepository.getUniqueIdentifier())
        }
        headerIfPresent(Constants.HEADER_DEVICE_IDENTITY, authRepository.getUniqueIdentifier())
        // country is empty for a locale without a region, and then the header is left off.
        headerIfPresent(Constants.HEADER_COUNTRY_CODE, Locale.getDefault().country)
    }

    private fun Request.Builder.headerIfPresent(name: String, value: String?) {
        // Null, empty and whitespace-only values are all skipped.
        if (!value.isNullOrBlank()) header(name, value)
    }

    private companion object {
        val IDENTITY_TYPES =
            setOf(InterceptorType.BEARING, InterceptorType.ENLIGHT, InterceptorType.INSTRUCTIONS)
    }
}
