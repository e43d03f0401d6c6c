/*
 * Settings UI that turns taps on the back arrow, units row and language row into presenter calls,
 * then carries out whatever navigation the presenter asks for. The view binding exists only
 * between onCreateView and onDestroyView, and listeners are attached in onViewCreated once it
 * exists.
 */
package com.soltador.bearingassist.scene.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.databinding.FragmentSettingsBinding
import com.soltador.bearingassist.scene.language.LanguageSettingsActivity
import com.soltador.bearingassist.scene.unit.UnitActivity

class SettingsFragment : Fragment(), SettingsContract.View  {

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }

    /**
     * Non-null only while the view exists; the binding accessor throws if read before onCreateView
     * or after onDestroyView.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding: FragmentSettingsBinding
        get() = _binding!!

    /**
     * Built during field initialization with this fragment as its view, so it exists before any
     * listener can fire.
     */
    override var presenter: SettingsContract.Presenter = SettingsPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself may
        // stay alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.appBar.setOnBackClickListener { presenter.backButtonClicked() }
        binding.units.setOnClickListener { presenter.unitsClicked() }
        binding.language.setOnClickListener { presenter.languageClicked() }
    }

    override fun navigateToUnits() {
        // context is null when the fragment is detached; the tap is then ignored instead of
        // crashing.
        context?.let { startActivity(UnitActivity.newIntent(it)) }
    }

    override fun navigateToLanguage() {
        context?.let { startActivity(LanguageSettingsActivity.newIntent(it)) }
    }

    override fun navigateBack() {
        // Finishes the hosting activity, returning to the screen that started it; does nothing if
        // detached.
        activity?.finish()
    }
}
