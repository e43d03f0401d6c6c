/*
 * Holds one page of report hits; pageNext becomes null when absent.
 */
package com.soltador.bearingassist.model.api

import kotlinx.serialization.Serializable

@Serializable
data class MountingsResponse(
    val count: Int,
    val pageNext : Int?=null,
    val hits: List<ReportHit>
)
