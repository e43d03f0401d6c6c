/*
 * Carries any nullable Parcelable as a navigation argument without narrowing it to one concrete
 * class. Bundle and SavedStateHandle store it directly, and the injected serializer produces and
 * parses its route text.
 */
package com.soltador.bearingassist.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class ParcelableNavType internal constructor(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<Parcelable?>() {
    override fun put(bundle: Bundle, key: String, value: Parcelable?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): Parcelable? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Parcelable? {
        return savedStateHandle[key]
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseValue(value: String): Parcelable? {
        // The null check must come first because the marker string is not serializer output.
        // Anything else is cast to Parcelable.
        return if (value == "\u0002null\u0003") null else
            stringSerializer.fromRouteString(value) as Parcelable
    }

    override fun serializeValue(value: Parcelable?): String {
        // Null is percent-encoded so that it decodes back to that marker.
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }
}
