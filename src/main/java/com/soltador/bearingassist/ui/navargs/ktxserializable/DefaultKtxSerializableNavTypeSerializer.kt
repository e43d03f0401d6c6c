/*
 * toRouteString encodes the value to JSON bytes and then to Base64 text, and fromRouteString
 * reverses both steps. Bundles use the byte methods directly. Both directions must use the same
 * serializer and Base64 flags, or values will not round-trip.
 */
package com.soltador.bearingassist.ui.navargs.ktxserializable

import android.util.Base64
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * Default [DestinationsNavTypeSerializer] for Kotlin [Serializable]s: the value is written as JSON,
 * whose bytes go into bundles as they are and into routes as a URL-safe Base64 string.
 */
@ExperimentalSerializationApi
class DefaultKtxSerializableNavTypeSerializer<T : @Serializable Any>(
    private val serializer: KSerializer<T>,
) : DestinationsNavTypeSerializer<T> {

    /**
     * URL_SAFE replaces + and / with - and _, and NO_WRAP leaves out line breaks, so the text can
     * sit in a route.
     */
    override fun toRouteString(value: T): String {
        return toByteArray(value).toBase64Str()
    }

    override fun fromRouteString(routeStr: String): T {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException before any
        // JSON is read.
        val bytes = routeStr.base64ToByteArray()
        return fromByteArray(bytes)
    }

    /**
     * use closes the stream even when encoding throws.
     */
    fun toByteArray(value: T): ByteArray =
        ByteArrayOutputStream().use {
            Json.encodeToStream(serializer, value, it)
            it.toByteArray()
        }

    fun fromByteArray(bytes: ByteArray): T =
        ByteArrayInputStream(bytes).use {
            Json.decodeFromStream(serializer, it)
        }

    /**
     * The flags must match toBase64Str, or the decoded bytes will not be the JSON that was
     * written.
     */
    private fun String.base64ToByteArray(): ByteArray {
        return Base64.decode(
            toByteArray(Charset.defaultCharset()),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
    }

    private fun ByteArray.toBase64Str(): String {
        return Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
