/*
 * Implements the reset screen's view by forwarding back, send and text-change events to a
 * presenter built in onViewCreated, and applying the presenter's calls to the bound layout.
 * Sending a code leads to the update-password activity, started for a result. When that returns OK
 * with data, the email and password go back through the presenter, which asks this fragment to
 * finish its activity with the same two extras. Loading is shown as a dialog in the parent
 * fragment manager.
 */
package com.soltador.bearingassist.scene.password.reset

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentResetPasswordBinding
import com.soltador.bearingassist.scene.password.reset.ResetPasswordContract.Companion.REQUEST_UPDATE_PASSWORD
import com.soltador.bearingassist.scene.password.update.UpdatePasswordActivity
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(), ResetPasswordContract.View {

    private var _binding: FragmentResetPasswordBinding? = null

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; at any other
     * time the !! throws.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: ResetPasswordPresenter

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // outlives it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.setOnBackClickListener { presenter.closeClicked() }
        binding.buttonSendCode.setOnClickListener { presenter.sendCodeClicked() }

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit is revalidated, including deleting to empty, so the send button
                // follows the current text.
                presenter.validateEmail(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Builds a fresh presenter for each created view, so its remembered email starts empty
        // again after recreation. The listeners above read presenter only when they fire, which
        // happens after this assignment.
        presenter = ResetPasswordPresenter(userRepository)
        presenter.attachView(this, lifecycle)
        presenter.start()
    }

    override fun enableSendButton() {
        binding.buttonSendCode.isEnabled = true
    }

    override fun disableSendButton() {
        binding.buttonSendCode.isEnabled = false
    }

    override fun hideValidationError() {
        binding.inputLayoutEmail.isErrorEnabled = false
    }

    override fun showValidationError() {
        binding.inputLayoutEmail.isErrorEnabled = true
        binding.inputLayoutEmail.error = getString(R.string.reset_password_email_textfield_error)
    }

    override fun navigateToNewPasswordScene(email: String) {
        // A detached fragment has no context, so the navigation is dropped without any effect.
        val context = context ?: return
        startActivityForResult(
            UpdatePasswordActivity.newIntent(context, email),
            REQUEST_UPDATE_PASSWORD
        )
    }

    override fun closeScene() {
        activity?.finish()
    }

    override fun closeScene(email: String, password: String) {
        activity?.let {
            val intent = Intent()
            // Uses the same extra keys that onActivityResult reads, so the credentials pass on
            // unchanged to whoever started this activity.
            intent.putExtra("email", email)
            intent.putExtra("password", password)
            it.setResult(RESULT_OK, intent)
            it.finish()
        }
    }

    override fun showGeneralErrorPopup() {
        val context = context ?: return

        MaterialAlertDialogBuilder(context, R.style.AlertDialog)
            .setTitle(R.string.reset_password_send_code_error_dialog_title)
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(getString(R.string.ok), null)
            .show()
    }

    override fun showVanillaState() {
        // The button starts disabled; only a valid email enables it again, through
        // enableSendButton.
        binding.buttonSendCode.isEnabled = false
    }

    override fun showLoadingState() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoadingState() {
        LoadingDialog.hide(parentFragmentManager)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == REQUEST_UPDATE_PASSWORD) && (resultCode == RESULT_OK)) {
            data?.let {
                // Missing extras become empty strings instead of stopping the flow; a null data
                // intent or any other request or result code is ignored.
                val email = it.getStringExtra("email") ?: ""
                val password = it.getStringExtra("password") ?: ""

                presenter.passwordUpdated(email, password)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ResetPasswordFragment()
    }
}
