/*
 * Carries a nullable ImageModel as a navigation argument. Unlike the Parcelable nav types, it is
 * held in a Bundle or SavedStateHandle as a byte array made by the injected serializer, and the
 * private extension pair at the bottom converts in both directions. Route text goes through the
 * same serializer's string methods.
 */
package com.soltador.bearingassist.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import kotlinx.serialization.ExperimentalSerializationApi

class ImageModelNavType internal constructor(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<ImageModel>
): DestinationsNavType<ImageModel?>() {
    override fun put(bundle: Bundle, key: String, value: ImageModel?) {
        // A null model stores a null byte array under the key, and get reads that back as null.
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun get(bundle: Bundle, key: String): ImageModel? {
        return bundle.getByteArray(key)?.fromByteArray()
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ImageModel? {
        return savedStateHandle.get<ByteArray?>(key)?.fromByteArray()
    }

    override fun parseValue(value: String): ImageModel? {
        return if (value == "\u0002null\u0003") null else
            serializer.fromRouteString(value)
    }

    override fun serializeValue(value: ImageModel?): String {
        // Null becomes the percent-encoded form of the marker that parseValue compares against, so
        // the two match after the route is decoded.
        return if (value == null) "%02null%03"
            else encodeForRoute(serializer.toRouteString(value))
    }

    @OptIn(ExperimentalSerializationApi::class)
    private fun ByteArray.fromByteArray(): ImageModel = serializer.fromByteArray(this)

    @OptIn(ExperimentalSerializationApi::class)
    private fun ImageModel.toByteArray(): ByteArray = serializer.toByteArray(this)
}
