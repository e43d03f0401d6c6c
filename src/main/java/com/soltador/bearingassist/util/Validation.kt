package com.soltador.bearingassist.util

/**
 * Validation provides basic validation functions for various user inputs.
 * */

object Validation {
  /**
   * Check whether an email is valid or not.
   *
   * @param email format: xxx@xxx.xx
   * @return true if the email is valid
   */
  fun validateEmail(email: String) = regexEmailValidation.matches(email) && email.isNotEmpty()

  /**
   * Length is the only rule. Any 8 or more characters pass.
   */
  fun validatePassword(password: String) = password.length >= Constants.MINIMUM_PASSWORD_LENGTH
  /**
   * Checks if the entered diameter is valid or invalid
   *
   * @param newValue diameter value entered by the user
   * @param oldValue reference diameter; newValue must not exceed 90 % of it
   */
  fun validateBoreDiameter(newValue: String, oldValue: String): Boolean {
      // An empty or unparsable entry becomes 0.0, which passes whenever the reference is not
      // negative. With a reference of 100, values up to 90 pass.
      val newVal = if(newValue.isNotEmpty()) newValue.convertToDouble() ?: 0.0 else 0.0
      val oldVal = oldValue.convertToDouble() ?: 0.0

      return newVal <= 0.90 * oldVal
  }

  private val regexEmailValidation = Regex(
    "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
  )

}
