/*
 * Hosts a registration form and forwards its input to a RegisterPresenter, which decides what is
 * valid and drives the backend calls. Each text or checkbox change calls uiDataChanged, which asks
 * the presenter whether the create button may be enabled. Email, password and company changes also
 * ask the presenter to show or hide their field errors. Pressing create hands all field values to
 * presenter.registerInitiate, and the presenter calls back through the RegisterContract.View
 * methods to show loading, errors or the email-verification screen. The privacy-policy and
 * verification screens are both started through one result launcher, and an OK result from either
 * one closes the host activity with that result.
 */
package com.soltador.bearingassist.scene.register

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.marketing.MarketingRepository
import com.soltador.bearingassist.backend.register.RegisterRepository
import com.soltador.bearingassist.databinding.FragmentRegisterBinding
import com.soltador.bearingassist.scene.privacy_policy.PrivacyPolicyActivity
import com.soltador.bearingassist.scene.validate_email.ValidateEmailActivity
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment(), RegisterContract.View {

    /**
     * Hilt injects this field during onAttach, so it is ready by the time onViewCreated builds the
     * presenter.
     */
    @Inject
    lateinit var registerRepository: RegisterRepository

    @Inject
    lateinit var marketingRepository: MarketingRepository

    /**
     * Assigned in onViewCreated, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: RegisterContract.Presenter

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Outside that window the
     * binding getter throws a NullPointerException, so callbacks must not touch it after the view
     * is gone.
     */
    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old view hierarchy be collected while the fragment
        // itself may live on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter's init block also stores itself into presenter, so both assignments refer
        // to the same object.
        presenter = RegisterPresenter(this, registerRepository, marketingRepository)

        binding.appBar.setOnBackClickListener {
            activity?.finish()
        }

        binding.privacyPolicyText.setOnClickListener {
            registerResultLauncher.launch(PrivacyPolicyActivity.newIntent(requireActivity()))
        }

        // First and last name have no field-level error display, so their watchers only refresh
        // the button state.
        binding.firstNameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                uiDataChanged()
            }

        })

        binding.lastNameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                uiDataChanged()
            }
        })

        // The country falls back to an empty string when the spinner has no selection, and the
        // newsletter checkbox supplies the marketing opt-in flag.
        binding.createBtn.setOnClickListener {
            presenter.registerInitiate(
                binding.emailText.text.toString(),
                binding.passwordText.text.toString(),
                binding.firstNameText.text.toString(),
                binding.lastNameText.text.toString(),
                binding.companyText.text.toString(),
                binding.countrySpinner.selectedItem?.toString() ?: "",
                binding.newsCheckbox.isChecked
            )
        }
        // The field error is updated before the button state, so both are derived from the same
        // text.
        binding.emailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                presenter.emailChanged(binding.emailText.text.toString())
                uiDataChanged()
            }
        })

        binding.passwordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                presenter.passwordChanged(binding.passwordText.text.toString())
                uiDataChanged()
            }
        })

        binding.companyText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                presenter.companyChanged(binding.companyText.text.toString())
                uiDataChanged()
            }
        })

        // The privacy checkbox has no error display and only gates the create button.
        binding.privacyCheckbox.setOnCheckedChangeListener { _, _ ->
            uiDataChanged()
        }

        // Skipped when the fragment has no host activity. In that case the spinner stays empty and
        // the country reads as an empty string, which keeps the button disabled.
        activity?.let { fragmentActivity ->
            val countries = presenter.countries()
            val countryList = ArrayAdapter(
                fragmentActivity,
                android.R.layout.simple_spinner_item,
                countries
            )
            // This name and the list entries are both rendered in the default locale, so they
            // compare as plain strings. For example, a default locale without a country gives an
            // empty name, indexOf returns -1, and the first sorted country is selected.
            val userCountry = Locale.getDefault().displayCountry
            countryList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.countrySpinner.adapter = countryList
            // Preselect the user's own country when it is in the list
            val selection = if (countries.indexOf(userCountry) != -1) {
                countries.indexOf(userCountry)
            } else 0
            binding.countrySpinner.setSelection(selection)
        }

        // Initial evaluation, needed because the watchers fire only on later edits. With every
        // field empty this disables the button.
        uiDataChanged()
    }

    /**
     * Recomputes the create button's enabled state from the current value of every field.
     */
    private fun uiDataChanged() {
        binding.createBtn.isEnabled = presenter.registerButtonEnabled(
            binding.emailText.text.toString(),
            binding.passwordText.text.toString(),
            binding.firstNameText.text.toString(),
            binding.lastNameText.text.toString(),
            binding.companyText.text.toString(),
            binding.countrySpinner.selectedItem?.toString() ?: "",
            binding.privacyCheckbox.isChecked
        )
    }

    /**
     * Registered in a field initializer so that it exists before the fragment reaches STARTED,
     * which registerForActivityResult requires. A non-OK result, such as backing out, leaves the
     * form open.
     */
    private val registerResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val activity = requireActivity()
                activity.setResult(Activity.RESULT_OK, it.data)
                activity.finish()
            }
        }

    /**
     * Copies the host activity's launch extras onto the verification intent, so that screen
     * receives them along with the email.
     */
    override fun navigateToVerifyCode(email: String) {
        val activity = requireActivity()
        val intent = ValidateEmailActivity.newIntent(activity, email)
        intent.putExtras(activity.intent)
        registerResultLauncher.launch(intent)
    }

    /**
     * The error text is loaded through the fragment's getText, so these methods need the fragment
     * to be attached.
     */
    override fun showEmailValidationError() {
        binding.emailLayout.apply {
            isErrorEnabled = true
            error = getText(R.string.reset_password_email_textfield_error)
        }
    }

    /**
     * Clearing the message before disabling the error area removes both the text and the space
     * reserved for it.
     */
    override fun hideEmailValidationError() {
        binding.emailLayout.apply {
            error = ""
            isErrorEnabled = false
        }
    }

    override fun showPasswordValidationError() {
        binding.passwordLayout.apply {
            error = getText(R.string.password_helper_text)
            isErrorEnabled = true
        }
    }

    override fun hidePasswordValidationError() {
        binding.passwordLayout.apply {
            error = ""
            isErrorEnabled = false
        }
    }

    override fun showCompanyValidationError() {
        binding.companyLayout.apply {
            error = getText(R.string.company_helper_text)
            isErrorEnabled = true
        }
    }

    override fun hideCompanyValidationError() {
        binding.companyLayout.apply {
            error = ""
            isErrorEnabled = false
        }
    }

    /**
     * The presenter pairs this call with hideLoading around the register request, and both go
     * through the same parent fragment manager.
     */
    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide(parentFragmentManager)
    }

    /**
     * Does nothing when the fragment is detached and has no context.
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

    override fun showErrorGeneric() {
        showError(
            getText(R.string.register_error_title).toString(),
            getText(R.string.generic_error_message).toString()
        )
    }

    /**
     * Takes no arguments, because all state comes from injection and the form.
     */
    companion object {
        @JvmStatic
        fun newInstance() = RegisterFragment()
    }
}
