package com.soltador.bearingassist.scene.unit

import com.soltador.bearingassist.util.UnitType

/**
 * Defines the unit screen's view and presenter roles; the presenter writes to storage and the view
 * only reflects the chosen unit.
 */
interface UnitContract {

    interface View {
        /**
         *
         * Navigate back by closing the current screen.
         */
        fun navigateBack()

        /**
         *
         * Saves user measuring unit preferences
         */
        fun saveUnit(
            unit: UnitType
        )

        /**
         *
         * Set metric button group as checked
         */
        fun setMetricChecked()

        /**
         *
         * Set imperial button group as checked
         */
        fun setImperialChecked()

    }

    /**
     * getUnitType returns nothing; it reads storage and pushes the result to the view through
     * setMetricChecked or setImperialChecked.
     */
    abstract class Presenter {
        /**
         * User click in back button so emit event to navigate to parent
         */
        abstract fun backButtonClicked()

        /**
         * User clicks metric button indicating preference
         */
        abstract fun metricButtonClicked()

        /**
         * User clicks imperial button indicating preference
         */
        abstract fun imperialButtonClicked()

        /**
         * Saves the provided unit in local storage
         * @param unit the unit to be saved
         */
        abstract fun setUnitType(unit: UnitType)

        /**
         * Get the selected measure unit
         */
        abstract fun getUnitType()
    }
}
