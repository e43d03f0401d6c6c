package com.soltador.bearingassist.ui.main

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

/**
 * The state of the mounting report being edited, shared by every screen of the mounting flow.
 * Whoever hosts that flow provides one instance (NewMountingActivity, NewMountingContent); reading
 * it outside such a host is a programming error.
 */
val LocalMountingComposition: ProvidableCompositionLocal<MountingCompositionLocal> =
    compositionLocalOf { error("No MountingCompositionLocal provided for the mounting flow") }

/**
 * The same composition local under the lower-case name that part of the screens import.
 */
@get:JvmName("getLocalMountingCompositionAlias")
val localMountingComposition: ProvidableCompositionLocal<MountingCompositionLocal>
    get() = LocalMountingComposition
