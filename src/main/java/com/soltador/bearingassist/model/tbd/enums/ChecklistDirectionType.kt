/*
 * Kinds of checklist change, with NONE for no change.
 */
package com.soltador.bearingassist.model.tbd.enums

enum class ChecklistDirectionType {
    NONE,
    ITEMS_REMOVED,
    ITEMS_ADDED,
    ITEM_CHANGED,
    ITEMS_RECEIVED
}
