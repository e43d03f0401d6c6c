/*
 * Keeps the email, reset code and new password needed to complete a forgotten-password reset.
 * Every state change becomes view calls through the viewState setter. Edits revalidate the form,
 * the update button sends all three values to the repository, and resend asks for a new code. Each
 * repository result becomes a new view state.
 */
package com.soltador.bearingassist.scene.password.update

import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.scene.BaseViewState
import com.soltador.bearingassist.util.Validation

class UpdatePasswordPresenter(
  private val userRepository: UserRepository
) : UpdatePasswordContract.Presenter() {

  private lateinit var email: String

  private var code: String = ""

  private var password: String = ""

  /**
   * Every assignment updates the view at once. Loading is not matched in this setter, so it only
   * goes through the base setter.
   */
  override var viewState: BaseViewState
    get() = super.viewState
    set(value) {
      super.viewState = value
      if (value is BaseViewState.Vanilla) {
        view()?.hideLoadingState()
      } else if (value is UpdatePasswordViewState.FormValidated) {
        view()?.enableUpdateAndLogInButton(value.valid)
      } else if (value is UpdatePasswordViewState.PopupError) {
        view()?.hideLoadingState()
        view()?.showError(value.title, value.message, value.button)
      } else if (value is UpdatePasswordViewState.PasswordUpdated) {
        view()?.closeScene(value.email, value.password)
      }
    }

  override fun start(email: String?) {
    viewState = BaseViewState.Vanilla
    // Without an email the screen cannot request a reset, so it closes right away.
    if (email != null) {
      this.email = email
    } else {
      view()?.closeScene()
    }
  }

  override fun backClicked() {
    view()?.closeScene()
  }

  override fun updateAndLogInClicked() {
    viewState = BaseViewState.Loading
    // The callback maps any non-success result to the incorrect-code dialog. On success, the view
    // closes with the email and password.
    userRepository.completeForgotPassword(email, code, password) { result ->
      viewState = if (result is ResponseResult.Success) {
        UpdatePasswordViewState.PasswordUpdated(email, password)
      } else {
        UpdatePasswordViewState.PopupError(
          R.string.validate_email_incorrect_code_title,
          R.string.new_password_incorrect_code_error_dialog_message,
          R.string.ok
        )
      }
    }
  }

  override fun resendCodeClicked() {
    viewState = BaseViewState.Loading
    // On success the state returns to Vanilla, whose branch in the setter hides the loading
    // dialog.
    userRepository.initiateForgotPassword(email) { result ->
      viewState = if (result is ResponseResult.Success) {
        BaseViewState.Vanilla
      } else {
        UpdatePasswordViewState.PopupError(
          R.string.reset_password_send_code_error_dialog_title,
          R.string.generic_error_message,
          R.string.ok
        )
      }
    }
  }

  override fun codeEdited(code: String) {
    if (code.isNotBlank()) {
      this.code = code
    }
    validateForm()
  }

  override fun passwordEdited(password: String) {
    if (Validation.validatePassword(password)) {
      this.password = password
    }
    validateForm()
  }

  private fun validateForm() {
    // For example, a set email, code "1234" and a password that Validation rejects give
    // FormValidated(false), which disables the button.
    val valid = email.isNotBlank() &&
      code.isNotBlank() &&
      Validation.validatePassword(password)
    viewState = UpdatePasswordViewState.FormValidated(valid)
  }
}
