/*
 * Shows a metric or imperial choice and stores the user's pick through a presenter. When the view
 * is created, the fragment builds a UnitPresenter over the injected UnitStorage, wires the back
 * button and radio group to it, and then asks it to check the button for the stored unit. A radio
 * selection goes to the presenter, comes back to this fragment's saveUnit, and returns to the
 * presenter's setUnitType, which writes it to storage.
 */
package com.soltador.bearingassist.scene.unit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.databinding.FragmentUnitsBinding
import com.soltador.bearingassist.util.UnitType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment that displays the unit screen and
 * handles the UI logic.
 */
@AndroidEntryPoint
class UnitFragment : Hilt_UnitFragment(), UnitContract.View {

    private var _binding: FragmentUnitsBinding? = null

    /**
     * Get in charge of linking view with logic
     */
    lateinit var presenter: UnitContract.Presenter

    @Inject
    lateinit var unitStorage: UnitStorage

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUnitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built each time the view is created, and it is assigned before the
        // listeners below can call it.
        presenter = UnitPresenter(unitStorage, this)
        setupListeners()
        // Runs after setupListeners, so checking the stored unit's button also fires the radio
        // group listener, which writes the same unit back to storage.
        presenter.getUnitType()
    }

    private fun setupListeners() {
        binding.appBar.setOnBackClickListener {
            presenter.backButtonClicked()
        }
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.metricBtn -> presenter.metricButtonClicked()
                R.id.imperialBtn -> presenter.imperialButtonClicked()
            }
        }
    }

    override fun navigateBack() {
        activity?.finish()
    }

    override fun saveUnit(unit: UnitType) {
        presenter.setUnitType(unit)
    }

    override fun setMetricChecked() {
        binding.metricBtn.isChecked = true
    }

    override fun setImperialChecked() {
        binding.imperialBtn.isChecked = true
    }

    companion object {
        /**
         * Returns an [UnitFragment] instance.
         *
         * @return a new instance
         */
        @JvmStatic
        fun newInstance(): UnitFragment = UnitFragment()
    }
}
