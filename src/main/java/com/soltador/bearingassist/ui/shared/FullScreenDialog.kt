/*
 * Defines an empty composable lambda that renders nothing when invoked.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.runtime.Composable

internal val emptyDialogContent: @Composable () -> Unit = { }
