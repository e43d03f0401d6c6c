/*
 * Screen-specific states that the presenter's setter maps to view calls: enabling the button,
 * showing an error dialog built from string resource ids, and closing with the updated
 * credentials.
 */
package com.soltador.bearingassist.scene.password.update

import com.soltador.bearingassist.scene.BaseViewState

sealed class UpdatePasswordViewState : BaseViewState {

  data class FormValidated(
    val valid: Boolean
  ) : UpdatePasswordViewState()

  data class PopupError(
    val title: Int,
    val message: Int,
    val button: Int,
  ) : UpdatePasswordViewState()

  data class PasswordUpdated(
    val email: String,
    val password: String
  ) : UpdatePasswordViewState()
}
