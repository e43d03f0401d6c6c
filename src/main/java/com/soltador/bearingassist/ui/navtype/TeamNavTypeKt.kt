/*
 * Shared TeamNavType instance whose route serializer is built for the Team class.
 */
package com.soltador.bearingassist.ui.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.soltador.bearingassist.model.api.Team

internal val teamNavType =
    TeamNavType(DefaultParcelableNavTypeSerializer(Team::class.java))
