/*
 * Hosts the screen that completes a password reset. It inflates the layout, builds a presenter
 * with the injected repository, and forwards back, button and text-change events to that
 * presenter. It renders the presenter's callbacks as button state, alert dialogs, a loading dialog
 * and activity results. The email comes in through the fragment arguments. The screen ends by
 * finishing the host activity, which returns the email and new password on success.
 */
package com.soltador.bearingassist.scene.password.update

import android.app.Activity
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
import com.soltador.bearingassist.databinding.FragmentUpdatePasswordBinding
import com.soltador.bearingassist.scene.password.update.UpdatePasswordContract.Companion.ARG_EMAIL
import com.soltador.bearingassist.scene.password.update.UpdatePasswordContract.Companion.DATA_EMAIL
import com.soltador.bearingassist.scene.password.update.UpdatePasswordContract.Companion.DATA_PASSWORD
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdatePasswordFragment :
  Hilt_UpdatePasswordFragment(),
  UpdatePasswordContract.View {

  @Inject
  lateinit var userRepository: UserRepository

  private var _binding: FragmentUpdatePasswordBinding? = null

  /**
   * This is non-null only between onCreateView and onDestroyView; reading it outside that window
   * throws.
   */
  private val binding get() = _binding!!

  private lateinit var presenter: UpdatePasswordContract.Presenter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentUpdatePasswordBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releasing the binding here lets the view hierarchy be collected while the fragment instance
    // lives on.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // These listeners read presenter only when an event fires, so they can be registered before it
    // is assigned below.
    binding.appBar.setOnBackClickListener { presenter.backClicked() }
    binding.buttonUpdateAndLogIn.setOnClickListener { presenter.updateAndLogInClicked() }
    binding.buttonResendCode.setOnClickListener { presenter.resendCodeClicked() }
    binding.editCode.addTextChangedListener(object : TextWatcher {

      override fun afterTextChanged(editable: Editable?) {
        presenter.codeEdited(editable.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
    binding.editPassword.addTextChangedListener(object : TextWatcher {

      override fun afterTextChanged(editable: Editable?) {
        presenter.passwordEdited(editable.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })

    presenter = UpdatePasswordPresenter(userRepository)
    // Attaching must come before start, because start may call closeScene through the view, and
    // that call is skipped when no view is attached.
    presenter.attachView(this, lifecycle)
    presenter.start(arguments?.getString(ARG_EMAIL))
  }

  override fun closeScene() {
    activity?.finish()
  }

  /**
   * Sends the email and new password back to the launching activity under DATA_EMAIL and
   * DATA_PASSWORD with RESULT_OK. Nothing happens if the fragment is detached.
   */
  override fun closeScene(email: String, password: String) {
    activity?.let {
      val result = Intent()
      result.putExtra(DATA_EMAIL, email)
      result.putExtra(DATA_PASSWORD, password)
      it.setResult(Activity.RESULT_OK, result)
      it.finish()
    }
  }

  override fun enableUpdateAndLogInButton(enable: Boolean) {
    binding.buttonUpdateAndLogIn.isEnabled = enable
  }

  override fun showError(title: Int, message: Int, positiveButton: Int) {
    // Without a context, as when the fragment is detached, no dialog is shown.
    context?.let {
      MaterialAlertDialogBuilder(it, R.style.AlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButton, null)
        .show()
    }
  }

  override fun showVanillaState() {
    // The button is disabled after the clear, so any validation that the clear triggers through
    // the code watcher cannot leave it enabled.
    binding.editCode.text?.clear()
    enableUpdateAndLogInButton(false)
  }

  override fun showLoadingState() {
    LoadingDialog.show(parentFragmentManager)
  }

  override fun hideLoadingState() {
    LoadingDialog.hide(parentFragmentManager)
  }

  companion object {

    @JvmStatic
    fun newInstance(args: Bundle?): UpdatePasswordFragment {
      // If args holds no email under ARG_EMAIL, the presenter closes the scene on start.
      return UpdatePasswordFragment().apply { arguments = args }
    }
  }
}
