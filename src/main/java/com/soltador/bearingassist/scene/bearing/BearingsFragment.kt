/*
 * Hosts the bearing search screen: it inflates the binding, creates a BearingsPresenter in
 * onViewCreated, attaches itself with its lifecycle and starts it with the started-from-scan
 * argument. Search bar, scan and filter input go to the presenter, which drives this view back
 * through the contract to fill the result list, show or hide states, build chips for applied
 * filters and open other screens. Searches run in the view lifecycle scope on the IO dispatcher,
 * with typing debounced through searchJob. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.soltador.bearingassist.scene.bearing

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentBearingsBinding
import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.BearingType
import com.soltador.bearingassist.model.view.BearingViewModel
import com.soltador.bearingassist.model.view.FilterKey
import com.soltador.bearingassist.model.view.SearchFooterViewModel
import com.soltador.bearingassist.scene.bearing.filter.BearingFilterDialog
import com.soltador.bearingassist.scene.bearing.filter.BearingFilterDialogListener
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsActivity
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsFlow
import com.soltador.bearingassist.scene.scan.ScanActivity
import com.soltador.bearingassist.util.getTAG
import com.soltador.bearingassist.util.openLink
import com.soltador.bearingassist.widget.SearchBarQueryListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

@AndroidEntryPoint
class BearingsFragment : Hilt_BearingsFragment(), BearingFilterDialogListener, BearingsContract.View {

    private var _binding: FragmentBearingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var bearingRepository: BearingRepository

    @Inject
    lateinit var unitStorage: UnitStorage

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Created with the fragment but attached to the list only in onViewCreated, after presenter is
     * set; bearing taps run the suspend bearingClicked in the view lifecycle scope on the IO
     * dispatcher.
     */
    private val searchAdapter: BearingsSearchAdapter = BearingsSearchAdapter(
        callbackBearingSelected = { viewModel ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { presenter.bearingClicked(viewModel.designation) }
        },
        callbackLearnMore = {
            presenter.learnMoreAboutBearingSearch()
        }
    )

    /**
     * Registered at construction, before the fragment is created, as the activity result API
     * requires. Only an OK result with a designation extra reaches the presenter; cancelled
     * results and missing extras are dropped.
     */
    private val scanFragment = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("designation")?.let {
                presenter.onActivityResult(it)
            }
        }
    }

    /**
     * Set anew in each onViewCreated, so a recreated view gets a fresh presenter.
     */
    lateinit var presenter: BearingsContract.Presenter

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = BearingsFragment().apply { arguments = args }
    }

    /**
     * Holds the pending debounced search so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBearingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        binding.searchResultRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchAdapter
        }
        presenter = BearingsPresenter(bearingRepository, userRepository)
        // Attached with the fragment lifecycle, not the view lifecycle, so the presenter keeps its
        // view until the fragment itself is destroyed.
        presenter.attachView(this, lifecycle)
        // Missing arguments count as not started from the scan flow.
        presenter.start(arguments?.getBoolean("started-from-scan") ?: false)
    }

    private fun setupListeners() {
        binding.searchBar.setOnSearchQueryListener(object : SearchBarQueryListener {
            override fun onQuerySubmitted(query: String) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { presenter.searchCoroutine(query) }
            }

            override fun onQueryChanged(query: String) {
                performSearchWithDelay(query = query)
            }

            override fun onQueryClear() {
                presenter.clearSearch()
            }
        })

        binding.buttonScan.setOnClickListener { presenter.scanClicked() }

        binding.buttonFilter.setOnClickListener {
            // Disabled here and re-enabled by onApplyClicked, onCancelClicked or hideLoadingState,
            // so a second tap cannot open another dialog in between.
            binding.buttonFilter.isEnabled = false
            presenter.filterClicked()
        }
    }

    // Debounces typing: any pending search is cancelled and restarted after the delay
    private fun performSearchWithDelay(query: String?, delay: Long = 500) {
        searchJob?.cancel()
        // With the default 500 ms, typing 6, 62 and 620 within half a second cancels the first two
        // jobs during their delay, and only 620 is searched. A null query launches a job that does
        // nothing.
        searchJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            query?.let {
                delay(delay)
                presenter.searchCoroutine(it)
            }
        }
    }

    override fun showFilterDialog(query: String) {
        val bundle = Bundle().apply { putString("QUERY", query) }
        val dialogFragment = BearingFilterDialog.newInstance(bundle).apply {
            // Set as target fragment with request code 0; this fragment implements
            // BearingFilterDialogListener.
            setTargetFragment(this@BearingsFragment, 0)
        }
        if (!dialogFragment.isAdded) {
            dialogFragment.show(parentFragmentManager, "bearing-filter")
        }
    }

    override fun navigateToScan() {
        scanFragment.launch(
            ScanActivity.newIntent(requireActivity(), false)
        )
    }

    /**
     * Apply and cancel both re-enable the filter button and reload results, so the list reflects
     * whatever filters the presenter now holds.
     */
    override fun onApplyClicked() {
        binding.buttonFilter.isEnabled = true
        presenter.loadFilteredResults()
    }

    override fun onCancelClicked() {
        binding.buttonFilter.isEnabled = true
        presenter.loadFilteredResults()
    }

    override fun populate(data: List<BearingViewModel>, footerViewModel: SearchFooterViewModel, appliedFilters: AppliedFilters?) {
        // The cast throws ClassCastException if the presenter passes a list that is not an
        // ArrayList.
        searchAdapter.setData(data as ArrayList<BearingViewModel>, footerViewModel)
        refreshFilters(appliedFilters)
    }

    override fun showVanillaState() {
    }

    override fun showLoadingState() {
        binding.layoutProgress.show()
        binding.buttonFilter.isEnabled = false
    }

    override fun hideLoadingState() {
        binding.layoutProgress.hide()
        binding.buttonFilter.isEnabled = true
    }

    private fun refreshFilters(appliedFilters: AppliedFilters?) {
        // Rebuilds all chips on each call, so removed filters disappear and chips do not pile up.
        binding.layoutAppliedFilters.removeAllViews()
        appliedFilters?.filters?.forEach { filter ->
            if (filter.key != FilterKey.FILTER_TYPE) {
                val button = (layoutInflater.inflate(R.layout.button_applied_filter, binding.layoutAppliedFilters, false) as MaterialButton).apply {
                    id = View.generateViewId()
                    // A BearingType value shows its string resource; otherwise a key with a format
                    // fills it with the value and the length abbreviation, so a value of 25, a
                    // format of "%1$s %2$s" and an abbreviation of mm read "25 mm"; with no format
                    // the raw value is shown.
                    text = when (filter.value) {
                        is BearingType -> resources.getString((filter.value as BearingType).stringResId)
                        else -> filter.key.format?.let {
                            resources.getString(
                                it,
                                filter.value.toString(),
                                unitStorage.getLengthAbbreviation()
                            )
                                ?: filter.value.toString()
                        } ?: filter.value.toString()
                    }
                    // The chip is removed locally before the presenter is told, so it disappears
                    // even before any reload.
                    setOnClickListener {
                        binding.layoutAppliedFilters.removeView(it)
                        presenter.removeFilter(filter.key)
                    }
                }
                binding.layoutAppliedFilters.addView(button)
            }
        }
    }

    override fun hideSearchResults() {
        binding.searchResultRecyclerview.hide()
    }

    override fun showNoResultsState() {
        binding.noResultsState.show()
    }

    /**
     * Only this method shows the result list again, while showNoResultsState leaves the list as it
     * is and only hideSearchResults hides it.
     */
    override fun hideNoResultsState() {
        binding.searchResultRecyclerview.show()
        binding.noResultsState.hide()
    }

    override fun displayError(message: String) {
        // Skipped when the fragment has no context, that is, when it is not attached.
        context?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(message)
            dialogBuilder.setPositiveButton(resources.getString(R.string.ok)) { dialogIface: DialogInterface, _: Int ->
                dialogIface.dismiss()
            }
            dialogBuilder.show()
        }
    }

    override fun navigateToBearingDetails(designation: String) {
        context?.let {
            startActivity(
                BearingDetailsActivity.newIntent(
                    context = it,
                    designation = designation,
                    navigationFlow = BearingDetailsFlow.BEARINGS
                )
            )
        }
    }

    override fun launchBearingDetailsFlow(designation: String) {
        context?.let {
            startActivity(
                BearingDetailsActivity.newIntent(
                    context = it,
                    designation = designation,
                    navigationFlow = BearingDetailsFlow.BEARINGS
                )
            )
        }
    }

    override fun returnWithBearing(designation: String) {
        // Sends the designation back to the caller of the activity under the same designation
        // extra the scan result uses, then closes the activity.
        activity?.let {
            val intent = Intent()
            intent.putExtra("designation", designation)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun toggleScanButtonVisibility(visible: Boolean) {
        if (visible) {
            binding.buttonScan.show()
        } else {
            binding.buttonScan.hide()
        }
    }

    override fun showLearnMoreInfo() {
        openLink(resources.getString(R.string.learn_more_url))
    }

    override fun showRecentTitle() {
        binding.recentProducts.show()
    }

    override fun hideRecentTitle() {
        binding.recentProducts.hide()
    }

    override fun showNoRecentProducts() {
        binding.noRecentProductsInclude.layoutNoRecentProducts.show()
    }

    override fun hideNoRecentProducts() {
        binding.noRecentProductsInclude.layoutNoRecentProducts.hide()
    }

    /**
     * Member extensions, so they work only inside this fragment; calling them on a view already in
     * the target state only logs. hide uses GONE, so the view also stops taking up space.
     */
    fun View.hide() {
        when (visibility) {
            View.GONE -> logger.info { "Unable to hide view, already gone: $this" }
            else -> visibility = View.GONE
        }
    }

    fun View.show() {
        when (visibility) {
            View.VISIBLE -> logger.info { "Unable to show view, already visible: $this" }
            else -> visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        Log.d(getTAG(), "onDestroy() - BearingsFragment")
        super.onDestroy()
    }
}
