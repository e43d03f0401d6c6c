/*
 * Wraps one flag that controls the too-many-results text; as a plain class, instances compare by
 * identity.
 */
package com.soltador.bearingassist.model.view

class SearchFooterViewModel(
    val showTooManyResultsText: Boolean,
)
