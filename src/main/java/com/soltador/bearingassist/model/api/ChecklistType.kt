/*
 * Lists the checklist categories, each pairing a lowercase key string with the Android string
 * resource used as its label.
 */
package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.R

enum class ChecklistType(val key: String, val stringResId: Int) {
    INSTRUCTIONS(
        key = "instructions",
        stringResId = R.string.details_screen_checklist_instructions,
    ),
    TOOLS(
        key = "tools",
        stringResId = R.string.details_screen_checklist_tools,
    ),
    INSPECT(
        key = "inspect",
        stringResId = R.string.details_screen_checklist_inspect,
    ),
    AREA(
        key = "area",
        stringResId = R.string.details_screen_checklist_area,
    ),
    ASSOCIATED(
        key = "associated",
        stringResId = R.string.details_screen_checklist_associated,
    ),
    UNPACK(
        key = "unpack",
        stringResId = R.string.details_screen_checklist_unpack,
    ),
    LUBRICATION(
        key = "lubrication",
        stringResId = R.string.details_screen_checklist_lubrication,
    );

    /**
     * Returns the lowercase key, so string templates and logging show, for example, "tools" rather
     * than "TOOLS"; name() still returns the constant name.
     */
    override fun toString(): String {
        return key
    }
}
