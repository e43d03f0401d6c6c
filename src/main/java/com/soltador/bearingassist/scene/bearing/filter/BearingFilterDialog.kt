/*
 * Runs the bearing filter screen as a full-screen dialog fragment that delegates its logic to a
 * BearingFilterPresenter. Startup is a chain of calls. onViewCreated builds the presenter,
 * presenter.onViewCreated asks for getArgs, and setArgs stores the query and calls setupView.
 * setupView builds the radio buttons, the two-page dimension pager and the buttons, then asks for
 * the stored filter type, which selects a tab and runs toggleTab. User edits flow from the radio
 * buttons and pager pages into presenter setters, gated by listenersEnabled. The presenter pushes
 * counts, loading state and values back through the View methods.
 */
package com.soltador.bearingassist.scene.bearing.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.databinding.DialogBearingFilterBinding
import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.BearingType
import com.soltador.bearingassist.model.view.FilterKey
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

/**
 * Full-screen filters of the legacy bearing search: a bearing type and the three dimensions, as
 * fixed values (tab 0) or intervals (tab 1). The apply button shows how many bearings the current
 * filters give; applying or leaving reports back to the target fragment, a
 * BearingFilterDialogListener.
 */
@AndroidEntryPoint
class BearingFilterDialog : Hilt_BearingFilterDialog(), BearingFilterContract.View,
    DimensionFilterListener {

    private var _binding: DialogBearingFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var bearingRepository: BearingRepository

    @Inject
    lateinit var unitStorage: UnitStorage

    /**
     * Assigned in onViewCreated, so any presenter call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BearingFilterContract.Presenter
    private lateinit var dimensionAdapter: DimensionFilterAdapter

    /**
     * Off while the presenter fills the fields in, so filling them does not echo back as edits.
     */
    private var listenersEnabled = true

    /**
     * Null when no target fragment was set or it does not implement the listener; applying and
     * leaving then only dismiss.
     */
    @Suppress("DEPRECATION")
    private val listener get() = targetFragment as? BearingFilterDialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBearingFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists and is shown by then; it makes the
        // dialog fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built for each view, so a recreated view starts with no working
        // filters and hasLoaded false.
        setPresenter(BearingFilterPresenter(bearingRepository, this))
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        // The presenter drops its view reference first, so repository callbacks that arrive later
        // do not touch this destroyed view.
        presenter.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    override fun setPresenter(presenter: BearingFilterContract.Presenter) {
        this.presenter = presenter
    }

    override fun getArgs() {
        presenter.setArgs(arguments?.getString(ARG_QUERY) ?: "")
    }

    override fun setupView() {
        binding.appBar.setOnBackClickListener { presenter.backClicked() }
        // Cancelling the dialog reports a cancel, just as the app bar's back button does through
        // presenter.backClicked and navigateBack.
        dialog?.setOnCancelListener { listener?.onCancelClicked() }

        // One radio button per BearingType, tagged with its type so showBearingType can find it
        // with findViewWithTag. Each gets a generated id that RadioGroup.check can use.
        BearingType.entries.forEach { type ->
            binding.radioGroupBearingTypes.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                tag = type
                text = getString(type.stringResId)
                setOnClickListener {
                    if (listenersEnabled) presenter.toggleBearingType(type)
                }
            })
        }

        // The child fragment manager makes the pages children of this dialog, so after recreation
        // their onAttach finds this dialog as parentFragment listener.
        dimensionAdapter = DimensionFilterAdapter(childFragmentManager, this)
        binding.dimensionViewPager.adapter = dimensionAdapter
        binding.dimensionTabLayout.apply {
            addTab(newTab().setText(R.string.bearings_filter_fixed))
            addTab(newTab().setText(R.string.bearings_filter_interval))
        }

        binding.buttonClear.setOnClickListener { presenter.clearFilters() }
        // The listener is told and the dialog dismissed only when the query returns Success; on
        // failure the dialog stays open.
        binding.buttonApply.setOnClickListener {
            presenter.applyCurrentFilters {
                listener?.onApplyClicked()
                dismiss()
            }
        }

        // Runs before the tab listener is added, so selecting the stored tab does not fire
        // onTabSelected. setDefaultAsFragment calls toggleTab itself instead, and toggleTab runs
        // once at startup.
        presenter.getAppliedFilter()

        binding.dimensionTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.dimensionViewPager.currentItem = tab.position
                // Each tab switch runs toggleTab, which saves the new dimension type and then
                // either clears set values or reloads them.
                presenter.toggleTab(typeOf(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * With no filter type stored, the fixed-value tab opens.
     */
    override fun setDefaultAsUnit() {
        setDefaultAsFragment(DimensionType.FIXED)
    }

    override fun setDefaultAsFragment(type: DimensionType) {
        val position = positionOf(type)
        // The tab strip and the pager are moved separately here, as in onTabSelected; both must
        // use the same position.
        binding.dimensionTabLayout.getTabAt(position)?.select()
        binding.dimensionViewPager.currentItem = position
        presenter.toggleTab(type)
    }

    override fun populateFilters(appliedFilters: AppliedFilters) {
        val filters = appliedFilters.filters
        // Only FILTER_TYPE is read as a DimensionType; dimension values are turned into strings,
        // with a missing value becoming "". For example, 25 becomes "25".
        val type = filters[FilterKey.FILTER_TYPE] as? DimensionType
        dimensionAdapter.updateData(
            FilterDimension(
                innerDiameter = filters[FilterKey.INNER_DIAMETER]?.toString().orEmpty(),
                outerDiameter = filters[FilterKey.OUTER_DIAMETER]?.toString().orEmpty(),
                depth = filters[FilterKey.DEPTH]?.toString().orEmpty()
            ),
            type
        )
        // With no type, the adapter ignores the data and the pager stays where it is.
        type?.let { binding.dimensionViewPager.currentItem = positionOf(it) }
        showBearingType(filters[FilterKey.BEARING_TYPE] as? BearingType)
    }

    override fun showBearingType(type: BearingType?) {
        // A null type, or a type with no matching button, clears the check.
        val button = type?.let { binding.radioGroupBearingTypes.findViewWithTag<RadioButton>(it) }
        if (button != null) {
            binding.radioGroupBearingTypes.check(button.id)
        } else {
            binding.radioGroupBearingTypes.clearCheck()
        }
    }

    override fun showNoResults() {
        binding.buttonApply.text = getString(R.string.bearings_filter_button_apply_no_results)
    }

    /**
     * Called only for counts 1 to 49; the quantity string picks the plural form and inserts the
     * count.
     */
    override fun showExactResults(resultCount: Int) {
        binding.buttonApply.text = resources.getQuantityString(
            R.plurals.bearings_filter_button_apply_exact_results, resultCount, resultCount
        )
    }

    override fun showManyResults() {
        binding.buttonApply.text = getString(R.string.bearings_filter_button_apply_many_results)
    }

    override fun navigateBack() {
        listener?.onCancelClicked()
        dismiss()
    }

    override fun enableListeners(enabled: Boolean) {
        listenersEnabled = enabled
    }

    override fun showLoading() {
        // Guarded by the nullable binding, so a call after onDestroyView does nothing instead of
        // throwing.
        _binding?.let {
            it.progressBarButton.isVisible = true
            it.buttonApply.isEnabled = false
        }
    }

    override fun hideLoading() {
        _binding?.let {
            it.progressBarButton.isVisible = false
            it.buttonApply.isEnabled = true
        }
    }

    /**
     * Edits from the pages reach the presenter only while listenersEnabled is true;
     * presenter-driven filling is dropped.
     */
    override fun onInnerDiameterChanged(value: String, type: DimensionType) {
        if (listenersEnabled) presenter.setInnerDiameter(value, type)
    }

    override fun onOuterDiameterChanged(value: String, type: DimensionType) {
        if (listenersEnabled) presenter.setOuterDiameter(value, type)
    }

    override fun onDepthChanged(value: String, type: DimensionType) {
        if (listenersEnabled) presenter.setDepth(value, type)
    }

    /**
     * Position 0 is the fixed page; this must match the page order in
     * DimensionFilterAdapter.getItem.
     */
    private fun positionOf(type: DimensionType) = if (type == DimensionType.FIXED) 0 else 1

    /**
     * Any position other than 0 is read as INTERVAL.
     */
    private fun typeOf(position: Int) = if (position == 0) DimensionType.FIXED else DimensionType.INTERVAL

    companion object {
        /**
         * Callers must put the search query under this key; when it is missing, the query is "".
         */
        private const val ARG_QUERY = "QUERY"

        @JvmStatic
        fun newInstance(args: Bundle?) = BearingFilterDialog().apply { arguments = args }
    }
}
