/*
 * Lists the states the reports screen can show. Each state may carry an icon, a title and a
 * description resource for an empty or error placeholder. LOADING and REPORTS leave all three
 * null, so callers must handle null resource ids.
 */
package com.soltador.bearingassist.ui.reports

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltador.bearingassist.R

enum class ReportsViewState(
    @DrawableRes val iconResId: Int? = null,
    @StringRes val titleResId: Int? = null,
    @StringRes val descriptionResId: Int? = null
) {
    LOADING,
    REPORTS,
    /**
     * The filters match no report, as opposed to there being no reports at all.
     */
    ERROR_NO_MATCHING(
        iconResId = R.drawable.ic_search, titleResId = R.string.reports_error_no_matching_title,
        descriptionResId = R.string.reports_error_no_matching_description
    ),
    ERROR_NO_REPORTS(
        iconResId = R.drawable.ic_add_circle_outline,
        titleResId = R.string.reports_error_no_reports_title,
        descriptionResId = R.string.reports_error_no_reports_description
    ),
    ERROR_ISSUE(
        iconResId = R.drawable.ic_warning_outline,
        titleResId = R.string.reports_error_issue_title,
        descriptionResId = R.string.reports_error_issue_description
    ),
    /**
     * Reuses the no-reports title but pairs it with its own icon and a logged-out description.
     */
    ERROR_LOGGED_OUT(
        iconResId = R.drawable.ic_missing_report,
        titleResId = R.string.reports_error_no_reports_title,
        descriptionResId = R.string.reports_error_logged_out_description
    )
}
