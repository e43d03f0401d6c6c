/*
 * Validates registration form input and runs the sign-up request on behalf of a
 * RegisterContract.View. The view reports each edit here, and the presenter answers by toggling
 * field errors and by computing whether the create button may be enabled. On submit it shows
 * loading and starts the register request. In the same call it sends a marketing registration
 * without waiting for the register result. The view is bound to this presenter as soon as the
 * presenter is constructed.
 */
package com.soltador.bearingassist.scene.register

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.marketing.MarketingRepository
import com.soltador.bearingassist.backend.register.RegisterRepository
import com.soltador.bearingassist.model.api.MarketingRequestData
import com.soltador.bearingassist.util.Validation
import java.util.Locale

class RegisterPresenter(
    private val view: RegisterContract.View,
    private val registerRepository: RegisterRepository,
    private val marketingRepository: MarketingRepository
) : RegisterContract.Presenter {

    /**
     * Binding here means the view can reach this presenter from construction on, before any other
     * call.
     */
    init {
        view.presenter = this
    }

    override fun registerInitiate(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        company: String,
        country: String,
        marketingChecked: Boolean
    ) {
        // hideLoading runs in the callback before the branch, so the dialog is dismissed on
        // success, error and empty results alike.
        view.showLoading()
        registerRepository.initiateRegister(email, password, firstName, lastName) {
            view.hideLoading()
            when (it) {
                is ResponseResult.Success -> {
                    view.navigateToVerifyCode(email)
                }
                is ResponseResult.Error -> {
                    view.showErrorGeneric()
                }
                is ResponseResult.Empty -> view.showErrorGeneric()
            }
        }
        // Sent on every submit whatever the register outcome, with the opt-in passed as the string
        // Yes or No.
        marketingRepository.registerForMarketing(
            MarketingRequestData(
                email,
                firstName,
                lastName,
                company,
                country,
                if (marketingChecked) "Yes" else "No"
            )
        )
    }

    /**
     * Because a blank email counts as valid, clearing the field hides its error.
     */
    override fun emailChanged(email: String) {
        if (validateEmail(email)) {
            view.hideEmailValidationError()
        } else {
            view.showEmailValidationError()
        }
    }

    /**
     * The password is checked untrimmed, unlike the other fields.
     */
    override fun passwordChanged(password: String) {
        if (validatePassword(password)) {
            view.hidePasswordValidationError()
        } else {
            view.showPasswordValidationError()
        }
    }

    override fun companyChanged(company: String) {
        if (validateCompany(company)) {
            view.hideCompanyValidationError()
        } else {
            view.showCompanyValidationError()
        }
    }

    override fun registerButtonEnabled(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        company: String,
        country: String,
        privacyChecked: Boolean
    ): Boolean {
        // Short-circuits on the first failing field; a blank email passes validateEmail, so it is
        // rejected here separately.
        return (email.isNotBlank() && validateEmail(email)
                && validatePassword(password)
                && validateName(firstName)
                && validateName(lastName)
                && validateCompany(company)
                && validateCountry(country)
                && privacyChecked)
    }

    /**
     * Builds display names in the default locale from the ISO country codes. The sort uses plain
     * String ordering, so it is case- and accent-sensitive rather than locale-collated.
     */
    override fun countries(): ArrayList<String> {
        val listOfCountries = ArrayList<String>()
        Locale.getISOCountries().forEach { countryCode ->
            listOfCountries.add(Locale("", countryCode).displayCountry)
        }
        listOfCountries.sort()
        return listOfCountries
    }

    // A blank email counts as valid
    private fun validateEmail(email: String): Boolean {
        val trimmedEmail = email.trim()
        return (trimmedEmail.isEmpty() || Validation.validateEmail(trimmedEmail))
    }

    private fun validatePassword(password: String): Boolean {
        return Validation.validatePassword(password)
    }

    /**
     * Used for both first and last name, and input made only of whitespace is rejected.
     */
    private fun validateName(firstName: String): Boolean {
        return (firstName.trim().isNotEmpty())
    }

    private fun validateCompany(company: String): Boolean {
        return (company.trim().isNotEmpty())
    }
    /**
     * An empty string here means the spinner had no selection.
     */
    private fun validateCountry(country: String): Boolean {
        return (country.trim().isNotEmpty())
    }
}
