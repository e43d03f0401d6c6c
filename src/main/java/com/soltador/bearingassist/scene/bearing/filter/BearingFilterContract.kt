/*
 * Declares the two sides of a bearing filter screen: a View that renders filters, result counts
 * and loading state, and a Presenter that takes dimension and bearing type input, applies filters
 * and handles navigating back.
 */
package com.soltador.bearingassist.scene.bearing.filter

import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.BearingType

interface BearingFilterContract {

    interface View {

        fun setPresenter(presenter: Presenter)

        fun setupView()

        fun getArgs()

        fun populateFilters(appliedFilters: AppliedFilters)

        fun setDefaultAsUnit()

        fun setDefaultAsFragment(type: DimensionType)

        fun showNoResults()

        fun showExactResults(resultCount: Int)

        fun showManyResults()

        fun navigateBack()

        fun enableListeners(enabled: Boolean)

        fun showLoading()

        fun hideLoading()

        fun showBearingType(type: BearingType?)
    }

    interface Presenter {

        fun onViewCreated()

        fun onDestroy()

        fun setArgs(query: String)

        /**
         * The whenDone callback defaults to null, so callers can apply filters without asking to
         * be notified.
         */
        fun applyCurrentFilters(whenDone: (() -> Unit)? = null)

        /**
         * Dimension values arrive as raw strings, each tagged with the DimensionType it was
         * entered under.
         */
        fun setDepth(value: String, inputType: DimensionType)

        fun setInnerDiameter(value: String, inputType: DimensionType)

        fun setOuterDiameter(value: String, inputType: DimensionType)

        fun toggleBearingType(type: BearingType)

        fun getAppliedFilter()

        fun clearFilters()

        fun backClicked()

        fun toggleTab(tabType: DimensionType)
    }
}
