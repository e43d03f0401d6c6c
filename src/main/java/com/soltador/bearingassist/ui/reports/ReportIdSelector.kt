package com.soltador.bearingassist.ui.reports

import com.soltador.bearingassist.model.api.ReportHit

/** Extracts the id of a report hit. */
private object ReportIdSelector : (ReportHit) -> Any? {
    /**
     * Serves as the list item key, so ids must be unique among hits.
     */
    override fun invoke(report: ReportHit): Any? = report.id
}
