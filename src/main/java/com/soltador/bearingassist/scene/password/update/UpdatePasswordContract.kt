/*
 * Defines the contract between the update-password view and its presenter. The presenter receives
 * the email at start and the user's input events, then drives the view's button, error dialog and
 * scene closing. The constants are the keys for the email argument and for the returned result.
 */
package com.soltador.bearingassist.scene.password.update

import androidx.annotation.StringRes
import com.soltador.bearingassist.scene.BaseContract

interface UpdatePasswordContract {

  interface View : BaseContract.BaseView {

    fun enableUpdateAndLogInButton(enable: Boolean)

    fun closeScene()

    fun closeScene(email: String, password: String)

    fun showError(
      @StringRes title: Int,
      @StringRes message: Int,
      @StringRes positiveButton: Int
    )
  }

  abstract class Presenter : BaseContract.BasePresenter<View>() {

    abstract fun start(email: String?)

    abstract fun backClicked()

    abstract fun updateAndLogInClicked()

    abstract fun resendCodeClicked()

    abstract fun codeEdited(code: String)

    abstract fun passwordEdited(password: String)
  }

  companion object {

    const val ARG_EMAIL = "email"

    /**
     * This is the same key value as ARG_EMAIL, but it is used for result data.
     */
    const val DATA_EMAIL = "email"

    const val DATA_PASSWORD = "password"
  }
}
