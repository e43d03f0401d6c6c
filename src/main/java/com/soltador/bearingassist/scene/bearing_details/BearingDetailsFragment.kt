/*
 * Shows one bearing's details and sends the user's actions to a presenter. Hilt injects the
 * repositories, onCreateView inflates the binding, and onViewCreated builds a
 * BearingDetailsPresenter and hands it the fragment arguments through setArgs. The presenter
 * answers through the View methods: the populate calls fill the abstract, dimension and
 * description sections, and the navigate calls start other activities or finish the host. Buy,
 * remanufacture and start-mounting clicks also log Firebase Analytics events that record whether
 * the user is logged in. The presenter must exist before any listener fires or any argument is
 * passed.
 */
package com.soltador.bearingassist.scene.bearing_details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentBearingDetailsBinding
import com.soltador.bearingassist.model.api.ChecklistType
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.view.BearingAbstractViewModel
import com.soltador.bearingassist.model.view.BearingDimensionsViewModel
import com.soltador.bearingassist.scene.calculations.CalculationsActivity
import com.soltador.bearingassist.scene.instructions.image.ImageViewerActivity
import com.soltador.bearingassist.ui.new_mounting.NewMountingActivity
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.toUnitConvention
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class BearingDetailsFragment : Hilt_BearingDetailsFragment(), BearingDetailsContract.View {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentBearingDetailsBinding? = null
    /**
     * The getter uses !!, so reading binding before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, so a new presenter is made each time the view is created. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BearingDetailsContract.Presenter

    @Inject
    lateinit var bearingRepository: BearingRepository

    @Inject
    lateinit var unitStorage: UnitStorage

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBearingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released. Any later access
        // through binding fails.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter receives this fragment as its View, so its callbacks land in the populate
        // and navigate methods below.
        presenter = BearingDetailsPresenter(bearingRepository, this)

        // Listeners are set up before the arguments are passed, and both need the presenter
        // assigned just above.
        setupListeners()
        setupView()
    }

    private fun setupListeners() {
        // The app bar back arrow and the system back press both end in presenter.backClicked.
        binding.appBar.setOnBackClickListener {
            presenter.backClicked()
        }
        binding.calculationClickableView.setOnClickListener {
            presenter.calculationClicked()
        }
        binding.buttonBuy.setOnClickListener {
            presenter.eventButtonClicked(BearingDetailsEventType.BUY)

            // The isLoggedIn Boolean is logged as the string "true" or "false".
            Firebase.analytics.logEvent("buy_online") {
                param(
                    key = "logged_in",
                    value = userRepository.isLoggedIn().toString()
                )
            }

        }
        binding.buttonRemanufacture.setOnClickListener {
            presenter.eventButtonClicked(BearingDetailsEventType.REMANUFACTURE)

            Firebase.analytics.logEvent("remanufacture") {
                param(
                    key = "logged_in",
                    value = userRepository.isLoggedIn().toString()
                )
            }
        }
        // The event is logged before navigation and also records which page started the mounting.
        binding.startMountingBtn.setOnClickListener {
            Firebase.analytics.logEvent("start_mounting") {
                param(
                    key = "page",
                    value = Constants.Companion.Params.Page.BEARING_DETAILS.value
                )
                param(
                    key = "logged_in",
                    value = userRepository.isLoggedIn().toString()
                )
            }
            presenter.navigateToMounting()
        }

       // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. It starts
       // enabled, so it intercepts back presses from the start.
       activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling it first means a second back press skips this callback and goes to the
                // dispatcher's other callbacks or its default handling, not to the presenter
                // again.
                isEnabled = false
                presenter.backClicked()
            }
        })
    }

    private fun setupView() {
        getArgs()
    }

    /**
     * With no arguments bundle, setArgs is never called.
     */
    private fun getArgs() {
        arguments?.let { bundle ->
            val designation = bundle.getString(BEARING_DESIGNATION)
            val checklist = bundle.getSerializable(MOUNTING_CHECKLIST)
            // A missing designation is passed as null, but the three ids become empty strings when
            // absent.
            val reportId = bundle.getString(ARG_REPORT_ID, "")
            val teamId = bundle.getString(ARG_TEAM_ID, "")
            val reportBearingId = bundle.getString(ARG_REPORT_BEARING_ID, "")

            // A missing value, or one that is not a BearingDetailsFlow, falls back to BEARINGS.
            val flow = bundle.get(ARG_NAVIGATION_FLOW) as? BearingDetailsFlow
                ?: BearingDetailsFlow.BEARINGS

            val isViewMode = bundle.getBoolean(ARG_IS_VIEW_MODE, false)

            presenter.setArgs(designation, checklist, reportId, teamId, reportBearingId, flow, isViewMode)
        }
    }

    override fun populateAbstract(abstractViewModel: BearingAbstractViewModel) {
        binding.textDesignation.text = abstractViewModel.designation

        // An empty short description hides the view and leaves its text unchanged. The explorer
        // text below follows the same rule.
        binding.descriptionText.isVisible = abstractViewModel.shortDescription.isNotEmpty()
        if (abstractViewModel.shortDescription.isNotEmpty()) {
            binding.descriptionText.text = abstractViewModel.shortDescription
        }

        binding.explorerText.isVisible = abstractViewModel.explorer.isNotEmpty()
        if (abstractViewModel.explorer.isNotEmpty()) {
            binding.explorerText.text = abstractViewModel.explorer
        }

        // Glide.with(this) ties the request to this fragment's lifecycle. The fallback is shown
        // when photoUrl is null, and the error image when loading fails.
        Glide.with(this)
            .load(abstractViewModel.photoUrl)
            .fallback(R.mipmap.bearing_placeholder)
            .error(R.mipmap.bearing_placeholder)
            .into(binding.abstractImage)

        // The click opens the full-screen viewer for the same photo, with the designation as its
        // title and zoomedOut set to true.
        binding.abstractImage.setOnClickListener {
            context?.let {
                startActivity(
                    ImageViewerActivity.newIntent(
                        context = it,
                        url = abstractViewModel.photoUrl,
                        title = abstractViewModel.designation,
                        zoomedOut = true
                    )
                )
            }
        }

        // Each button appears only when its URL is neither null nor empty.
        binding.buttonBuy.isVisible = !abstractViewModel.buyUrl.isNullOrEmpty()
        binding.buttonRemanufacture.isVisible = !abstractViewModel.remanufactureUrl.isNullOrEmpty()
    }

    /**
     * Each row is shown only when its value is a non-empty string. Length and weight values go
     * through toUnitConvention with the stored unit setting, but limiting speed does not.
     */
    override fun populateDimensions(dimensionsViewModel: BearingDimensionsViewModel) {
        binding.boreDiameterText.isVisible = dimensionsViewModel.boreDiameter.isNotEmpty()
        binding.outerDiameterText.isVisible = dimensionsViewModel.outerDiameter.isNotEmpty()
        binding.widthText.isVisible = dimensionsViewModel.width.isNotEmpty()
        binding.weightText.isVisible = dimensionsViewModel.weight.isNotEmpty()
        binding.limitingSpeedText.isVisible = dimensionsViewModel.limitingSpeed.isNotEmpty()

        // The format takes two arguments, the value and the unit label.
        val formatResId = R.string.dimension_format
        if (dimensionsViewModel.boreDiameter.isNotEmpty()) {
            val dimensionString = getString(
                formatResId,
                dimensionsViewModel.boreDiameter.toUnitConvention(unitStorage),
                dimensionsViewModel.lengthUnit
            )
            binding.boreDiameterText.dimensionValue = dimensionString
        }
        if (dimensionsViewModel.outerDiameter.isNotEmpty()) {
            val dimensionString = getString(
                formatResId,
                dimensionsViewModel.outerDiameter.toUnitConvention(unitStorage),
                dimensionsViewModel.lengthUnit
            )
            binding.outerDiameterText.dimensionValue = dimensionString
        }
        // Width shares lengthUnit with the two diameters.
        if (dimensionsViewModel.width.isNotEmpty()) {
            val dimensionString = getString(
                formatResId,
                dimensionsViewModel.width.toUnitConvention(unitStorage),
                dimensionsViewModel.lengthUnit
            )
            binding.widthText.dimensionValue = dimensionString
        }
        // Weight is the only row that uses weightUnit.
        if (dimensionsViewModel.weight.isNotEmpty()) {
            val dimensionString = getString(
                formatResId,
                dimensionsViewModel.weight.toUnitConvention(unitStorage),
                dimensionsViewModel.weightUnit
            )
            binding.weightText.dimensionValue = dimensionString
        }
        if (dimensionsViewModel.limitingSpeed.isNotEmpty()) {
            // Limiting speed is shown as received, with a unit label taken from string resources
            // rather than from the view model.
            val dimensionString = getString(
                formatResId,
                dimensionsViewModel.limitingSpeed,
                getString(R.string.limiting_speed_unit)
            )
            binding.limitingSpeedText.dimensionValue = dimensionString
        }

        Glide.with(this)
            .load(dimensionsViewModel.illustrationUrl)
            .fallback(R.drawable.img_placeholder_dimensions)
            .error(R.drawable.img_placeholder_dimensions)
            .into(binding.dimensionsImage)

        // Unlike the abstract image, this viewer gets zoomedOut = null and a fixed title from
        // string resources.
        binding.dimensionsImage.setOnClickListener {
            context?.let {
                startActivity(
                    ImageViewerActivity.newIntent(
                        context = it,
                        url = dimensionsViewModel.illustrationUrl,
                        title = getString(R.string.dimensions),
                        zoomedOut = null
                    )
                )
            }
        }
    }

    override fun populateDescription(description: String) {
        // The whole description section is hidden when the text is empty.
        binding.descriptionLayout.isVisible = description.isNotEmpty()
        if (description.isNotEmpty()) {
            binding.descriptionContentText.text = description
        }
    }

    override fun showMeasurementsEntry(state: Boolean) {
    }

    override fun openLink(url: String) {
        // The URL is parsed as is and handed to any activity that can view it.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    override fun navigateToCalculations(basicDesignation: String) {
        // Nothing starts if the fragment is no longer attached to a context.
        context?.let {
            startActivity(
                CalculationsActivity.newIntent(
                    context = it,
                    basicDesignation = basicDesignation
                )
            )
        }
    }

    /**
     * The extras use the same keys that getArgs reads, so the caller can read the designation and
     * checklist back under those keys.
     */
    override fun navigateBackWithResult(
        designation: String,
        checklistData: HashMap<ChecklistType, Boolean>
    ) {
        // If the activity is null, no result is set, and navigateBack below then does nothing as
        // well.
        activity?.let {
            val data = Intent()
            data.putExtra(BEARING_DESIGNATION, designation)
            data.putExtra(MOUNTING_CHECKLIST, checklistData)
            it.setResult(Activity.RESULT_OK, data)
        }

        navigateBack()
    }

    override fun navigateBack() {
        // Finishing the host activity, rather than popping the fragment, closes the whole screen.
        activity?.finish()
    }

    override fun navigateToMounting(bearing: BearingModel?) {
        // requireContext throws if the fragment is detached, while the other navigation methods
        // skip the action instead.
        startActivity(NewMountingActivity.newIntent(
            context = requireContext(),
            bearing = bearing
        ))
    }

    /**
     * These keys serve both the arguments bundle and the result intent extras.
     */
    companion object {
        const val BEARING_DESIGNATION = "bearing_designation"
        const val MOUNTING_CHECKLIST = "mounting_checklist"
        const val BASIC_BEARING_DESIGNATION = "basic_bearing_designation"
        const val ARG_NAVIGATION_FLOW = "ARG_NAV_FLOW"
        const val ARG_IS_VIEW_MODE = "ARG_IS_VIEW_MODE"
        const val BORE_DIAMETER_VALUE = "bore_diameter"
        const val ARG_REPORT_ID = "report_id"
        const val ARG_TEAM_ID = "team_id"
        const val ARG_REPORT_BEARING_ID = "report_bearing_id"
         @JvmStatic
        fun newInstance(args: Bundle) = BearingDetailsFragment().apply {
            arguments = args
        }
    }
}
