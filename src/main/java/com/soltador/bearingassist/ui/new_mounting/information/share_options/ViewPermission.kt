/*
 * Lists the two share visibility choices, each with the string resource shown for it.
 */
package com.soltador.bearingassist.ui.new_mounting.information.share_options

import androidx.annotation.StringRes
import com.soltador.bearingassist.R

enum class ViewPermission(@StringRes val resId: Int) {
    SELECTED(R.string.share_options_selected),
    PUBLIC(R.string.share_options_public)
}
