/*
 * States of the assets screen. The three error states carry string resource ids for a title and a
 * description; LOADING and LOADED leave both null.
 */
package com.soltador.bearingassist.ui.assets

import com.soltador.bearingassist.R

enum class AssetsViewState(
    val titleResId: Int? = null,
    val descriptionResId: Int? = null
) {
    LOADING
    , LOADED
    , ERROR_EMPTY(
        R.string.assets_error_logged_out_title,
        R.string.assets_placeholder_empty_description
    )
    , ERROR_ISSUE(
        R.string.assets_placeholder_issue_title,
        R.string.assets_placeholder_issue_description
    )
    , ERROR_LOGGED_OUT(
        R.string.assets_error_logged_out_title,
        R.string.assets_error_logged_out_description
    )
}
