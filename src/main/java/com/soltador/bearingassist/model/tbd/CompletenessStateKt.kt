/*
 * Adds an inverted property that swaps NOT_STARTED and COMPLETED, while IN_PROGRESS maps to
 * itself.
 */
@file:JvmName("CompletenessStateKt")

package com.soltador.bearingassist.model.tbd

val CompletenessState.inverted: CompletenessState
    get() = when (this) {
        CompletenessState.NOT_STARTED -> CompletenessState.COMPLETED
        CompletenessState.COMPLETED -> CompletenessState.NOT_STARTED
        else -> CompletenessState.IN_PROGRESS
    }
