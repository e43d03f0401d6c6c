package com.soltador.bearingassist.scene.register

import java.util.ArrayList

/**
 * Pairs the register screen with its presenter: the view forwards input and the presenter answers
 * with show or hide calls.
 */
interface RegisterContract {

    /**
     * Each show call for a field error has a matching hide call, and the presenter is expected to
     * call one of them per change.
     */
    interface View {

        /**
         * To have the presenter reference.
         */
        var presenter: Presenter

        /**
         * To show the error when the email is badly formed.
         */
        fun showEmailValidationError()

        /**
         * To hide the error when the email is valid.
         */
        fun hideEmailValidationError()

        /**
         * To show the error when the password is badly formed.
         */
        fun showPasswordValidationError()

        /**
         * To hide the error when the password is valid.
         */
        fun hidePasswordValidationError()

        /**
         * To show the error when the company is badly formed.
         */
        fun showCompanyValidationError()

        /**
         * To hide the error when the company is valid.
         */
        fun hideCompanyValidationError()

        /**
         * To show the progress bar on the UI.
         */
        fun showLoading()

        /**
         * To hide the progress bar on the UI.
         */
        fun hideLoading()

        /**
         * To show the generic error if any.
         */
        fun showErrorGeneric()

        /**
         * To navigate to verify code scene.
         *
         * @param email The user email that needs verification.
         */
        fun navigateToVerifyCode(email: String)
    }

    /**
     * The change callbacks validate one field at a time, while registerInitiate validates all
     * fields again before registering.
     */
    interface Presenter {

        /**
         * This function helps to catch the email change.
         *
         * @param email The input email.
         */
        fun emailChanged(email: String)

        /**
         * This function helps to catch the password change.
         *
         * @param password The input password.
         */
        fun passwordChanged(password: String)

        /**
         * This function helps to catch the company name change.
         *
         * @param company The input company name.
         */
        fun companyChanged(company: String)

        /**
         * This function help to validate the register button enable state.
         *
         * @param email The input email.
         * @param password The input password.
         * @param firstName The input first name.
         * @param lastName The input last name.
         * @param company The input company name
         * @param country The input country.
         * @param privacyChecked The boolean indicating the privacy checked.
         */
        fun registerButtonEnabled(email: String, password: String, firstName: String,
                                  lastName: String, company: String, country: String, privacyChecked: Boolean): Boolean

        /**
         * To initiate the register flow. This will internally validate fields and then register.
         *
         * @param email The email that needs to be registered.
         * @param password The password for that email.
         * @param firstName The first name of the user.
         * @param lastName The last name of the user.
         * @param company The company name of the user.
         * @param country The country of the user.
         * @param marketingChecked The boolean indicating marketing subscription.
         */
        fun registerInitiate(email: String, password: String, firstName: String,
                             lastName: String, company: String, country: String, marketingChecked: Boolean)

        /**
         * To get all the countries.
         *
         * @return The list of countries.
         */
        fun countries(): ArrayList<String>
    }
}
