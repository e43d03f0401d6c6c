/*
 * Navigation graph annotation; passing start = true marks a destination as the graph's start.
 */
package com.soltador.bearingassist.ui.assets

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
annotation class AssetsNavGraph(
    val start: Boolean = false
)
