/*
 * Lists the screen states for loading filters and instructions and groups them into loading,
 * filter-related, instruction-related and failed states.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

enum class DisMountingViewState {
    LOADING,
    FILTERS_LOADING,
    FILTERS_FAILED,
    FILTERS,
    INSTRUCTIONS_LOADING,
    INSTRUCTIONS_FAILED,
    INSTRUCTIONS,
    ;

    /**
     * LOADING counts as loading but belongs to neither the filter group nor the instruction group.
     */
    val isLoading: Boolean
        get() = this == LOADING || this == FILTERS_LOADING || this == INSTRUCTIONS_LOADING

    val isFilters: Boolean
        get() = this == FILTERS_LOADING || this == FILTERS_FAILED || this == FILTERS

    val isInstructions: Boolean
        get() = this == INSTRUCTIONS_LOADING || this == INSTRUCTIONS_FAILED || this == INSTRUCTIONS

    val isFailed: Boolean
        get() = this == FILTERS_FAILED || this == INSTRUCTIONS_FAILED
}
