/*
 * Picks metric or imperial units from the country of the device's first configured locale.
 */
package com.soltador.bearingassist.util

import android.content.Context
import java.util.Locale
import javax.inject.Inject

class UnitLocale @Inject constructor(private val context: Context) {

  private enum class ImperialCountry {
    US, LR, MM
  }

  val defaultUnit: UnitType
    get() {
      val defaultLocale = context.resources.configuration.getLocales().get(0)!!
      return getUnitFrom(defaultLocale)
    }

  private fun getUnitFrom(locale: Locale): UnitType {
    val iso = locale.country
    // Only the country codes named in ImperialCountry give IMPERIAL; every other country gives
    // METRIC.
    return if (iso != null && ImperialCountry.entries.any { it.name == iso }) {
      UnitType.IMPERIAL
    } else {
      UnitType.METRIC
    }
  }
}
