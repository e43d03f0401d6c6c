/*
 * Lists the two modes a report can be in: VIEW or EDIT.
 */
package com.soltador.bearingassist.model.tbd

enum class ReportState {
    VIEW, EDIT
}
