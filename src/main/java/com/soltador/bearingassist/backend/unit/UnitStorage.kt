/*
 * Each getter reads the stored unit anew through getUnitType, so a change made with setType shows
 * at once in the abbreviations and digit limits, with no cached state to refresh.
 */
package com.soltador.bearingassist.backend.unit

import android.content.SharedPreferences
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.UnitLocale
import com.soltador.bearingassist.util.UnitType

/**
 * Keeps the chosen unit system in the shared preferences; until the user chooses one, the unit
 * of the device's locale applies.
 */
class UnitStorage(
    private val sharedPrefs: SharedPreferences,
    private val unitLocale: UnitLocale
) : UnitStorageDataSource {

    /**
     * A stored name that matches no UnitType entry is treated like no stored value, so the locale
     * default applies.
     */
    override fun getUnitType(): UnitType =
        sharedPrefs.getString(UNIT_TYPE, null)
            ?.let { stored -> UnitType.entries.firstOrNull { it.name == stored } }
            ?: unitLocale.defaultUnit

    override fun setType(type: UnitType) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // the next getUnitType already returns the new type.
        sharedPrefs.edit().putString(UNIT_TYPE, type.name).apply()
    }

    override fun getLengthAbbreviation(): String = when (getUnitType()) {
        UnitType.METRIC -> "mm"
        UnitType.IMPERIAL -> "in"
    }

    /**
     * Unit of the hydraulic pump pressures in the mounting instructions.
     */
    val pressureAbbreviation: String
        get() = when (getUnitType()) {
            UnitType.METRIC -> "MPa"
            UnitType.IMPERIAL -> "psi"
        }

    /**
     * Input limits that follow the unit system; the numbers themselves come from Constants.
     */
    override fun getMaxDigitsAfterDecimal(): Int = when (getUnitType()) {
        UnitType.METRIC -> Constants.MAX_DIGITS_AFTER_DECIMAL_POINT_METRIC
        UnitType.IMPERIAL -> Constants.MAX_DIGITS_AFTER_DECIMAL_POINT_IMPERIAL
    }

    override fun getMaxDigitsBeforeDecimal(): Int = when (getUnitType()) {
        UnitType.METRIC -> Constants.MAX_DIGITS_BEFORE_DECIMAL_POINT_METRIC
        UnitType.IMPERIAL -> Constants.MAX_DIGITS_BEFORE_DECIMAL_POINT_IMPERIAL
    }

    companion object {
        const val UNIT_TYPE = "unit_type"
    }
}

/**
 * Inches to millimetres.
 */
fun Double.convertToMetric(): Double = this * Constants.MM_INCH_FACTOR
