/*
 * Holds the report filter choices and turns the chosen date segment, stored as a DateSegment
 * ordinal, into query bounds, where null means unbounded. The mounting dates are mutable so that
 * defaultMountingDates can reset them.
 */
package com.soltador.bearingassist.ui.reports.filters.dto

import com.soltador.bearingassist.ui.reports.filters.layouts.DateSegment
import java.time.LocalDate
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit

data class FilterParams(
    val isCreatedByMe: Boolean = false,
    val selectedDateSegment: Int = DateSegment.ALL_TIME.ordinal,
    var mountingDateStart: LocalDate = LocalDate.now().minus(1, ChronoUnit.WEEKS),
    var mountingDateEnd: LocalDate = LocalDate.now(),
    val teams: List<String> = emptyList()
) {
    /**
     * The else branch covers CUSTOM and any unknown ordinal.
     */
    fun getDateStart(): LocalDate? = when (selectedDateSegment) {
        DateSegment.ALL_TIME.ordinal -> null
        DateSegment.THIS_MONTH.ordinal -> LocalDate.now().withDayOfMonth(1)
        // DAY_OF_WEEK 1 is Monday in java.time, so this gives the Monday of the current week.
        DateSegment.THIS_WEEK.ordinal -> LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1)
        else -> mountingDateStart
    }

    /**
     * Only CUSTOM has an end bound; the preset segments leave it open.
     */
    fun getDateEnd(): LocalDate? = if (selectedDateSegment == DateSegment.CUSTOM.ordinal) {
        mountingDateEnd
    } else {
        null
    }

    /**
     * Reverts the custom range to the last week whenever CUSTOM is not selected.
     */
    fun defaultMountingDates() {
        if (selectedDateSegment != DateSegment.CUSTOM.ordinal) {
            mountingDateStart = LocalDate.now().minus(1, ChronoUnit.WEEKS)
            mountingDateEnd = LocalDate.now()
        }
    }
}
