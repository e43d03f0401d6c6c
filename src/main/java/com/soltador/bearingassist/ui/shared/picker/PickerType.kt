package com.soltador.bearingassist.ui.shared.picker

/**
 * Enum class representing various types of pickers that can be displayed.
 * Each type corresponds to a specific UI style.
 *
 * @property DROPDOWN A dropdown-style picker.
 * @property ALERT An alert-style picker.
 * @property BOTTOM_SHEET A bottom sheet-style picker.
 */
enum class PickerType {
    /**
     * Only BOTTOM_SHEET, BOTTOM_SHEET_DETAILED and MULTISELECT_DETAILED open a sheet in BAPicker.
     */
    DROPDOWN,
    ALERT,
    BOTTOM_SHEET,
    /**
     * Types ending in DETAILED render through ComplexPicker.
     */
    BOTTOM_SHEET_DETAILED,
    MULTISELECT_DETAILED,
    UNDEFINED,
}
