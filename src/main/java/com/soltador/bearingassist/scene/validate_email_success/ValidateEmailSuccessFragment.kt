/*
 * Shows the success screen after verification and reports back to whatever started the host
 * activity. The back arrow, the system back button and an OK result from login all finish the
 * activity with RESULT_OK. The login button launches LoginActivity with the host's extras, and an
 * OK login forwards its result data upward. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.soltador.bearingassist.scene.validate_email_success

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.databinding.FragmentValidateEmailSuccessBinding
import com.soltador.bearingassist.scene.login.LoginActivity

class ValidateEmailSuccessFragment: Fragment() {

    private var _binding: FragmentValidateEmailSuccessBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {

        @JvmStatic
        fun newInstance(): ValidateEmailSuccessFragment = ValidateEmailSuccessFragment()

    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts; any
     * result other than OK leaves this screen open.
     */
    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val activity = requireActivity()
                activity.setResult(Activity.RESULT_OK, it.data)
                activity.finish()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentValidateEmailSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.setOnBackClickListener { navigateBack() }
        binding.loginBtn.setOnClickListener { navigateToLogin() }

        // System back acts like the app bar arrow, so it reports RESULT_OK rather than the
        // activity's default canceled result.
        requireActivity().onBackPressedDispatcher.addCallback {
            navigateBack()
        }
    }

    private fun navigateBack() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun navigateToLogin() {
        val ctx = requireActivity()
        val intent = LoginActivity.newIntent(ctx)
        // Copies the host activity's incoming extras so LoginActivity receives the same arguments
        // this flow was started with.
        intent.putExtras(requireActivity().intent)
        loginResultLauncher.launch(intent)
    }
}
