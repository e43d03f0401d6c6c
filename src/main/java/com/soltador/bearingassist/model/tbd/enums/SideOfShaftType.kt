/*
 * Shaft-side options, each pairing a shorthand code with a string resource for its full name;
 * from() maps a code back to its constant.
 */
package com.soltador.bearingassist.model.tbd.enums

import com.soltador.bearingassist.R

enum class SideOfShaftType(
        val shorthand: String,
        val fullNameResId: Int
) {
    /**
     * An empty shorthand means from("") returns NOT_SELECTED rather than null.
     */
    NOT_SELECTED("", R.string.create_report_asset_not_selected),
    DE("DE", R.string.side_of_shaft_de),
    NDE("NDE", R.string.side_of_shaft_nde),
    IDE("IDE", R.string.side_of_shaft_ide),
    INDE("INDE", R.string.side_of_shaft_inde),
    ODE("ODE", R.string.side_of_shaft_ode),
    ONDE("ONDE", R.string.side_of_shaft_onde),
    IMNDE("IMNDE", R.string.side_of_shaft_imnde);

    companion object {
        /**
         * Exact, case-sensitive match in declaration order, so "de" or an unknown code returns
         * null.
         */
        fun from(shorthand: String): SideOfShaftType? {
            for (type in SideOfShaftType.values()) {
                if (type.shorthand == shorthand) {
                    return type
                }
            }

            return null
        }
    }
}
