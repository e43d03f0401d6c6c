/*
 * Holds the filter screen's logic between the dialog and BearingRepository. currentFilters is the
 * working set, created only when toggleTab loads the stored filters; until then the setters and
 * toggleBearingType ignore input, and applyCurrentFilters sends no query. Dimension edits are kept
 * only from the page whose type equals the stored FILTER_TYPE. Each tab switch saves the new type
 * and, after the first load, clears values that were set. Result counts arrive through the
 * repository callback and are shown as none, an exact count below 50, or many.
 */
package com.soltador.bearingassist.scene.bearing.filter

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.BearingType
import com.soltador.bearingassist.model.view.FilterKey
import com.soltador.bearingassist.model.view.FilterKey.FILTER_TYPE

class BearingFilterPresenter(
    private val bearingRepository: BearingRepository,
    private var view: BearingFilterContract.View?
) : BearingFilterContract.Presenter {

    private var currentFilters: AppliedFilters? = null
    /**
     * False until toggleTab first reaches its reload branch; after that, a tab switch with stored
     * dimension values clears them.
     */
    private var hasLoaded = false
    /**
     * Sent with every applyFilters call; it is set once in setArgs.
     */
    private var query: String = ""

    override fun onViewCreated() {
        view?.getArgs()
    }

    override fun setArgs(query: String) {
        this.query = query
        view?.setupView()
    }

    override fun setOuterDiameter(value: String, inputType: DimensionType) {
        setNonEmptyStringValue(FilterKey.OUTER_DIAMETER, value, inputType)
    }

    override fun setInnerDiameter(value: String, inputType: DimensionType) {
        setNonEmptyStringValue(FilterKey.INNER_DIAMETER, value, inputType)
    }

    override fun setDepth(value: String, inputType: DimensionType) {
        setNonEmptyStringValue(FilterKey.DEPTH, value, inputType)
    }

    private fun setNonEmptyStringValue(
        key: FilterKey,
        value: String,
        inputType: DimensionType
    ) {
        // Does nothing before currentFilters exists. Input is dropped when inputType differs from
        // the stored FILTER_TYPE; for example, with FIXED stored, "10" from the interval page is
        // ignored. A blank value such as "  " clears the key, and an unchanged value is not
        // rewritten.
        currentFilters?.let { filters ->
            when {
                // Set filter to null if the string being input is empty
                value.trim().isEmpty() &&
                        inputType == filters.filters[FILTER_TYPE] -> filters.setFilter(key, null)
                // Set the new value
                filters.filters[key] != value &&
                        inputType == filters.filters[FILTER_TYPE] -> filters.setFilter(key, value)
            }
        }
    }

    override fun getAppliedFilter() {
        val appliedFilters = bearingRepository.loadAppliedFilters()
        // Missing stored filters count as empty, giving a null type and the default fixed tab.
        val type = (appliedFilters ?: AppliedFilters()).filters[FILTER_TYPE] as? DimensionType

        if (type == null) view?.setDefaultAsUnit()
        else view?.setDefaultAsFragment(type)
    }

    override fun toggleTab(tabType: DimensionType)
    {

        // Reloads the stored filters each time and makes them the new working set.
        val filters = (bearingRepository.loadAppliedFilters() ?: AppliedFilters()).also {
            currentFilters = it
        }
        val dimensionType = filters.filters[FILTER_TYPE] as? DimensionType
        // A missing value becomes "", so the emptiness checks below treat it as unset.
        val innerDiameter = filters.filters[FilterKey.INNER_DIAMETER] ?: ""
        val outerDiameter= filters.filters[FilterKey.OUTER_DIAMETER] ?: ""
        val depth = filters.filters[FilterKey.DEPTH] ?: ""
        val bearingType = filters.filters[FilterKey.BEARING_TYPE] ?: ""
        var selectedType = dimensionType
        // If the selected tab differs from the applied filter type
        if (tabType != dimensionType) {
            // Set the new filter type
            filters.setFilter(FILTER_TYPE, tabType)
            bearingRepository.updateFilters(filters)
            selectedType = tabType
        }
        // If current filter values are not initial values
        if (hasLoaded && (innerDiameter.toString().isNotEmpty() || outerDiameter.toString().isNotEmpty()
            || depth.toString().isNotEmpty())
        ) {
            clearFilters()
        }
        // Initial value or already cleared filters
        else {
            // Listeners are off while the fields are filled, so filling them does not echo back
            // through the setters.
            view?.enableListeners(false)
            val appliedFilters = AppliedFilters(
                linkedMapOf(
                    FilterKey.INNER_DIAMETER to innerDiameter,
                    FilterKey.OUTER_DIAMETER to outerDiameter,
                    FilterKey.DEPTH to depth,
                    FILTER_TYPE to selectedType,
                    FilterKey.BEARING_TYPE to bearingType
                )
            )
            view?.populateFilters(appliedFilters)
            view?.enableListeners(true)
            // Refreshes the apply button's count for the filters just shown.
            applyCurrentFilters()
            hasLoaded = true
        }
    }

    override fun toggleBearingType(type: BearingType) {
        currentFilters?.let { filters ->
            // Set the bearing type, show no type if the same bearing type is clicked twice
            if (type == filters.setFilter(FilterKey.BEARING_TYPE, type)) {
                view?.showBearingType(null)
            } else {
                view?.showBearingType(type)
            }
        }
    }

    /**
     * Loading is hidden if the result is not a Success, but whenDone is not called then.
     */
    override fun applyCurrentFilters(whenDone: (() -> Unit)?) {
        view?.showLoading()
        currentFilters?.let { currentFilters ->
            bearingRepository.applyFilters(
                query = query,
                filters = currentFilters
            ) { result ->
                if (result is ResponseResult.Success) {
                    // For example, 0 shows no results, 12 shows an exact count, and 50 or more
                    // shows many.
                    when (result.data) {
                        // No results
                        0 -> view?.showNoResults()
                        // Exact results
                        in 1..49 -> view?.showExactResults(result.data)
                        // 50 or more results
                        else -> view?.showManyResults()
                    }
                    view?.hideLoading()
                    // Runs after loading is hidden; for the dialog's apply button it notifies and
                    // dismisses.
                    whenDone?.invoke()
                } else {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun clearFilters()
    {
        // Clears the stored filters, then shows empty fields. When getFilterType returns null,
        // FILTER_TYPE is "", which populateFilters reads as no type, so the pages are not reset.
        // With no bearing type key, the radio check is cleared.
        bearingRepository.clearFilters()
        view?.populateFilters(
            AppliedFilters(
                linkedMapOf(
                    FilterKey.INNER_DIAMETER to "",
                    FilterKey.OUTER_DIAMETER to "",
                    FilterKey.DEPTH to "",
                    FILTER_TYPE to (bearingRepository.getFilterType() ?: ""),
                )
            )
        )
    }

    override fun backClicked() {
        view?.navigateBack()
    }


    override fun onDestroy() {
        // Once the view is null, every later view call, including repository callbacks, is
        // skipped.
        view = null
    }
}
