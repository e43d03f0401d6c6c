/*
 * Shared ParcelableNavType whose serializer targets the Parcelable interface itself rather than
 * one concrete class.
 */
package com.soltador.bearingassist.ui.navtype

import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

internal val parcelableNavType =
    ParcelableNavType(DefaultParcelableNavTypeSerializer(Parcelable::class.java))
