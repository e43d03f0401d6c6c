/*
 * Hosts the email verification code screen, with a code field, verify and resend buttons, and
 * dialogs for errors and for leaving. onViewCreated binds the views and sets their listeners, then
 * builds a ValidateEmailPresenter over the injected RegisterRepository, attaches it with the
 * fragment lifecycle and starts it. User actions go to the presenter, which calls back into the
 * show and navigate methods here. On success it opens the success screen for a result; when that
 * screen returns RESULT_OK, its data is passed up and the host activity closes.
 */
package com.soltador.bearingassist.scene.validate_email

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.register.RegisterRepository
import com.soltador.bearingassist.databinding.FragmentValidateEmailBinding
import com.soltador.bearingassist.scene.validate_email_success.ValidateEmailSuccessActivity
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ValidateEmailFragment : Hilt_ValidateEmailFragment(), ValidateEmailContract.View {

    private var _binding: FragmentValidateEmailBinding? = null

    override lateinit var presenter: ValidateEmailContract.Presenter

    @Inject
    lateinit var registerRepository: RegisterRepository

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED. Results other than RESULT_OK are ignored and the user stays on
     * this screen.
     */
    private val registerResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().apply {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidateEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled; in this file only the code watcher below turns it on.
        binding.verifyBtn.isEnabled = false
        binding.appBar.setOnBackClickListener {
            presenter.backClicked()
        }
        binding.codeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                    // Re-evaluated on every edit by asking the presenter whether the current code
                    // text is acceptable.
                    binding.verifyBtn.isEnabled = presenter.verifyButtonEnabled(s.toString())
            }
        })

        // Read from the host activity's intent, not from this fragment's arguments; a missing
        // extra becomes an empty string, which is still passed to verify and resend.
        val email = (
            requireActivity().intent?.getStringExtra(EMAIL)
            ?: ""
        )

        binding.verifyBtn.setOnClickListener {
            presenter.verifyClicked(
                email,
                binding.codeText.text.toString()
            )
        }

        binding.resendBtn.setOnClickListener {
            presenter.resendClicked(email)
        }

        // System back no longer closes the screen directly; it shows the leave confirmation
        // dialog.
        requireActivity().onBackPressedDispatcher.addCallback {
            showLeaveVerificationMessage()
        }

        // The listeners above look up presenter only when they fire, so this assignment must
        // happen before any of them runs.
        presenter = ValidateEmailPresenter(registerRepository)
        presenter.attachView(this, lifecycle)
        presenter.start()
    }

    override fun showVanillaState() {
        hideLoadingState()
    }

    override fun showLoadingState() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoadingState() {
        LoadingDialog.hide(parentFragmentManager)
    }

    override fun showIncorectCodeError() {
        showError(
            getText(R.string.validate_email_incorrect_code_title).toString(),
            getText(R.string.validate_email_incorrect_code_message).toString()
        )
    }

    override fun showEmailAlreadyUsedError() {
        showError(
            getText(R.string.register_error_email_already_used_title).toString(),
            getText(R.string.register_error_email_already_used_message).toString()
        )
    }

    override fun showGenericError() {
        showError(
            getText(R.string.validate_email_error_title).toString(),
            getText(R.string.generic_error_message).toString()
        )
    }

    override fun showResendError() {
        showError(
            getText(R.string.reset_password_send_code_error_dialog_title).toString(),
            getText(R.string.generic_error_message).toString()
        )
    }

    /**
     * Finishes with RESULT_OK but no data, unlike the success path, which forwards the success
     * screen's result data.
     */
    override fun navigateBack() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun navigateToValidateSuccess() {
        val activity = requireActivity()
        val intent = ValidateEmailSuccessActivity.newIntent(activity).apply {
            // Copies every extra of the host intent, including EMAIL, so the success screen gets
            // the same inputs.
            putExtras(activity.intent)
        }
        registerResultLauncher.launch(intent)
    }

    /**
     * OK hands the leave decision to the presenter and Cancel only dismisses. Nothing is shown
     * when the fragment has no context.
     */
    override fun showLeaveVerificationMessage() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.AlertDialog)
                .setTitle(getText(R.string.validate_email_leave_title).toString())
                .setMessage(getText(R.string.validate_email_leave_message).toString())
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    presenter.leaveOkClicked()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
    }

    /**
     * Skipped silently when there is no context, so errors that arrive after detach are dropped.
     */
    private fun showError(title: String, message: String) {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.AlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
    }

    companion object {
        /**
         * Intent extra key under which the host activity carries the email to verify.
         */
        const val EMAIL = "registered_email"

        @JvmStatic
        fun newInstance(args: Bundle?): ValidateEmailFragment = ValidateEmailFragment().apply {
            arguments = args
        }
    }
}
