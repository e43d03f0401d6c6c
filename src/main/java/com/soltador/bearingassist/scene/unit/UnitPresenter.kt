/*
 * Turns unit-screen events into calls on the view and reads and writes on UnitStorage, holding the
 * fragment type directly rather than the contract's View type.
 */
package com.soltador.bearingassist.scene.unit

import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.util.UnitType

/**
 * Class that connects view with processing
 * and data retrieval
 */
class UnitPresenter(
    private val unitStorage: UnitStorage,
    private val view: UnitFragment
) : UnitContract.Presenter() {

    override fun backButtonClicked() {
        view.navigateBack()
    }

    /**
     * Saving goes through the view's saveUnit, which calls back into setUnitType here.
     */
    override fun metricButtonClicked() {
        view.saveUnit(UnitType.METRIC)
    }

    override fun imperialButtonClicked() {
        view.saveUnit(UnitType.IMPERIAL)
    }

    override fun setUnitType(unit: UnitType) {
        unitStorage.setType(unit)
    }

    override fun getUnitType() {
        val unitType = unitStorage.getUnitType()
        // A stored value other than METRIC or IMPERIAL leaves both buttons unchecked.
        if(unitType == UnitType.METRIC) {
            view.setMetricChecked()
        } else if (unitType == UnitType.IMPERIAL) {
            view.setImperialChecked()
        }
    }
}
