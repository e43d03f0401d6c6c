/*
 * Date range choices for the report filter, with their labels; FilterParams matches on ordinals,
 * so their order matters.
 */
package com.soltador.bearingassist.ui.reports.filters.layouts

import androidx.annotation.StringRes
import com.soltador.bearingassist.R

enum class DateSegment(@StringRes val resId: Int) {
    ALL_TIME(R.string.filter_dates_all_time),
    THIS_MONTH(R.string.filter_dates_this_month),
    THIS_WEEK(R.string.filter_dates_this_week),
    CUSTOM(R.string.filter_dates_custom)
}
