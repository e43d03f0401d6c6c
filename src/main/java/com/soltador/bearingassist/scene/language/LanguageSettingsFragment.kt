package com.soltador.bearingassist.scene.language

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.databinding.FragmentLanguageSettingsBinding

/**
 * Lists the languages the app is translated into. The app follows the phone language, so the only
 * action is opening the phone's language settings.
 */
class LanguageSettingsFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the old view tree while it outlives
     * its view.
     */
    private var _binding: FragmentLanguageSettingsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentLanguageSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back finishes the whole activity, which hosts only this fragment.
        binding.appBar.setOnBackClickListener { activity?.finish() }
        binding.layoutLanguageSection.setOnClickListener {
            // Devices without a locale settings screen ignore the tap.
            try {
                startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
