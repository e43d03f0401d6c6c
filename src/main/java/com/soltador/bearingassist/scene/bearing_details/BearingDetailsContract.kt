/*
 * Defines the view and presenter pair for the bearing details screen. The presenter gets the
 * launch arguments through setArgs and the user's clicks, and answers by calling View methods that
 * fill in the abstract, description and dimensions, open a link, toggle measurement entry or
 * navigate.
 */
package com.soltador.bearingassist.scene.bearing_details

import com.soltador.bearingassist.model.api.ChecklistType
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.view.BearingAbstractViewModel
import com.soltador.bearingassist.model.view.BearingDimensionsViewModel
import java.io.Serializable

interface BearingDetailsContract {

    interface View {
        fun populateAbstract(abstractViewModel: BearingAbstractViewModel)
        fun populateDescription(description: String)
        fun populateDimensions(dimensionsViewModel: BearingDimensionsViewModel)
        fun navigateToMounting(bearing: BearingModel?)
        fun navigateToCalculations(basicDesignation: String)
        fun navigateBack()
        /**
         * Ends the screen and hands back the designation together with the checklist map keyed by
         * ChecklistType.
         */
        fun navigateBackWithResult(
            designation: String,
            checklistData: HashMap<ChecklistType, Boolean>
        )

        fun openLink(url: String)
        fun showMeasurementsEntry(state: Boolean)
    }

    abstract class Presenter {
        /**
         * checkList is typed Serializable so the raw intent extra can be passed in without a cast.
         */
        abstract fun setArgs(
            bearingDesignation: String?,
            checkList: Serializable?,
            reportId: String,
            teamId: String,
            reportBearingId: String,
            navigationFlow: BearingDetailsFlow,
            isInViewMode: Boolean
        )

        abstract fun backClicked()
        abstract fun calculationClicked()
        abstract fun navigateToMounting()
        abstract fun eventButtonClicked(eventType: BearingDetailsEventType)
    }

    companion object {
        const val CLICK = "click"
    }
}
