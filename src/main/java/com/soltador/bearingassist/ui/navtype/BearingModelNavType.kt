/*
 * Carries a nullable BearingModel as a navigation argument: put and both get methods pass it
 * through a Bundle or SavedStateHandle as a Parcelable, while serializeValue and parseValue turn
 * it into route text and back through the injected serializer.
 */
package com.soltador.bearingassist.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.soltador.bearingassist.model.tbd.BearingModel

class BearingModelNavType internal constructor(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
): DestinationsNavType<BearingModel?>() {
    override fun put(bundle: Bundle, key: String, value: BearingModel?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): BearingModel? {
        return bundle.getParcelable(key) as BearingModel?
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): BearingModel? {
        return savedStateHandle[key]
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseValue(value: String): BearingModel? {
        return if (value == "\u0002null\u0003") null else
            stringSerializer.fromRouteString(value) as BearingModel
    }


    override fun serializeValue(value: BearingModel?): String {
        // Null is sent as the percent-encoded form of the marker that parseValue checks for, so it
        // round-trips once the route text is decoded.
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

}
