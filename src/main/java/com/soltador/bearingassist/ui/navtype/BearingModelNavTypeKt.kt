/*
 * Shared BearingModelNavType instance whose route serializer is built for the BearingModel class.
 */
package com.soltador.bearingassist.ui.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.soltador.bearingassist.model.tbd.BearingModel

internal val bearingModelNavType =
    BearingModelNavType(DefaultParcelableNavTypeSerializer(BearingModel::class.java))
