/*
 * Declares a runtime-retained navigation graph annotation whose start flag marks a graph's start
 * destination.
 */
package com.soltador.bearingassist.ui.bearings

import com.ramcosta.composedestinations.annotation.NavGraph
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@NavGraph
@Retention(AnnotationRetention.RUNTIME)
annotation class BearingsNavGraph(
    val start: Boolean = false,
)
