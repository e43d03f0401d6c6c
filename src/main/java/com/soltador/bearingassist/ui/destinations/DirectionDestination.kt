/*
 * Joins a typed destination over Unit with the library's argument-free destination spec.
 */
package com.soltador.bearingassist.ui.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
