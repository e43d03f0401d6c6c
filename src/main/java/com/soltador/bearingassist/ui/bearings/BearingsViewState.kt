/*
 * Lists the bearings screen's display states. Each state can carry an icon, a title, a
 * description, bullet paragraph strings, a link string and a background colour. Unset resources
 * stay null, so rendering code must check each one before use. The background defaults to
 * greyLighter unless a state overrides it.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.greyLighter
import com.soltador.bearingassist.ui.theme.white

enum class BearingsViewState(
    @param:DrawableRes val iconResId: Int? = null,
    @param:StringRes val titleResId: Int? = null,
    @param:StringRes val descriptionResId: Int? = null,
    @param:StringRes val paragraphs: List<Int>? = null,
    @param:StringRes val href: Int? = null,
    val backgroundColor: Color = greyLighter,
) {
    LOADING(),
    BEARINGS(backgroundColor = white),
    /**
     * Icon, title and description are given by position in declaration order. Reordering the
     * constructor parameters would swap which resource fills each slot.
     */
    INITIAL(
        R.drawable.ic_search,
        R.string.bearings_screen_search_tip_title,
        R.string.bearings_no_recent_searches_description,
    ),
    ERROR(
        R.drawable.ic_warning_outline,
        R.string.reports_error_issue_title,
        R.string.generic_error_message,
    ),
    /**
     * This is the only state that sets the bullet paragraphs and the link text.
     */
    ERROR_NO_MATCHING(
        R.drawable.ic_search,
        R.string.bearings_no_results_found_title,
        R.string.reports_error_no_matching_description,
        listOf(
            R.string.bearings_no_results_found_first_bullet_description,
            R.string.bearings_no_results_found_second_bullet_description,
            R.string.bearings_no_results_found_third_bullet_description,
        ),
        R.string.learn_more
    ),
    RECENT(backgroundColor= Color.White);
}
