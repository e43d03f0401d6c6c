/*
 * Arrangement choices, each tied to a string resource that holds its displayed name.
 */
package com.soltador.bearingassist.model.tbd.enums

import android.content.Context
import com.soltador.bearingassist.R

enum class ArrangementType(
        val fullNameResId: Int
) {
    NOT_SELECTED(R.string.create_report_asset_not_selected),
    LOCATING(R.string.arrangement_locating),
    NON_LOCATING(R.string.arrangement_non_locating);

    companion object {
        /**
         * Compares each constant's localized string with fullName, so the result depends on the
         * current locale; the first match in declaration order wins, and no match returns null.
         */
        fun from(context: Context, fullName: String): ArrangementType? {
            for (type in ArrangementType.values()) {
                if (context.getString(type.fullNameResId) == fullName) {
                    return type
                }
            }

            return null
        }
    }
}
