/*
 * Carries a nullable Team argument the same way BearingModelNavType carries its model. It is a
 * Parcelable in a Bundle or SavedStateHandle and serializer text in routes, with a marker string
 * standing in for null.
 */
package com.soltador.bearingassist.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.soltador.bearingassist.model.api.Team

class TeamNavType internal constructor(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
): DestinationsNavType<Team?>() {
    override fun put(bundle: Bundle, key: String, value: Team?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): Team? {
        // The cast throws ClassCastException if the key holds a Parcelable of another class. A
        // missing key yields null.
        return bundle.getParcelable(key) as Team?
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Team? {
        return savedStateHandle[key]
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseValue(value: String): Team? {
        return if (value == "\u0002null\u0003") null else
            stringSerializer.fromRouteString(value) as Team
    }

    override fun serializeValue(value: Team?): String {
        return if (value == null) "%02null%03"
        else encodeForRoute(stringSerializer.toRouteString(value))
    }

}
