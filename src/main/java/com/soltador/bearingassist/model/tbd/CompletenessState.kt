/*
 * Gives each completion state an edit-mode icon, a view-mode icon and a description, choosing the
 * icon by report state.
 */
package com.soltador.bearingassist.model.tbd

import androidx.annotation.DrawableRes

import com.soltador.bearingassist.R

enum class CompletenessState(
	@DrawableRes val iconId: Int,
	@DrawableRes val iconIdView: Int,
	val contentDescription: String
) {
	NOT_STARTED(R.drawable.ic_checkmark_empty, R.drawable.ic_close, "not_started"),
	IN_PROGRESS(R.drawable.ic_checkmark_in_progress, R.drawable.ic_refresh_plain, "in_progress"),
	COMPLETED(R.drawable.ic_checkmark_circle, R.drawable.ic_check_plain, "completed");

	fun getResIdForReportState(reportState: ReportState): Int {
		// Only EDIT gets iconId; every other ReportState falls back to iconIdView.
		if (reportState == ReportState.EDIT) {
			return iconId
		}
		return iconIdView
	}
}
