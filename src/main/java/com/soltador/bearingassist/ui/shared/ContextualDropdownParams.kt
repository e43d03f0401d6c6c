/*
 * Bundles resource IDs, a visibility check and optional click callbacks for one dropdown item.
 */
package com.soltador.bearingassist.ui.shared

/**
 * By default the item is always visible, not emphasized, and has no callbacks.
 */
data class ContextualDropdownParams(
    val labelResId: Int,
    val iconResId: Int,
    val testId: String? = null,
    val isEmphasized: Boolean = false,
    val visibilityCondition: () -> Boolean = { true },
    val onClick: ((Any?) -> Unit)? = null,
    val onClickNoParam: (() -> Unit)? = null,
)
