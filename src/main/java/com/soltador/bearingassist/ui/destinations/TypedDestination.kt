package com.soltador.bearingassist.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * TypedDestination is a sealed version of [DestinationSpec]: every destination of this module is
 * declared in this package.
 */
sealed interface TypedDestination<T> : DestinationSpec<T>
