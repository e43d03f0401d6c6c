/*
 * A single displayed value marked as a header or not, which only this module can construct.
 */
package com.soltador.bearingassist.model.view

class PrivacyDataViewModel internal constructor(val value: String, val isHeader: Boolean)
