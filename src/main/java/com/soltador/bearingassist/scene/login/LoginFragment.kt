/*
 * Implements the login screen as the view side of a presenter contract. User input such as email
 * and password edits, button taps and back presses goes to a LoginPresenter built in onCreate with
 * the injected UserRepository. The presenter calls back into the View methods to enable the login
 * button, show field errors, loading and error dialogs, and to navigate. The binding exists only
 * between onCreateView and onDestroyView, so view methods that touch it must be called in that
 * window. Follow-up screens return through an activity result launcher, while the reset-password
 * screen uses request code 1.
 */
package com.soltador.bearingassist.scene.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentLoginBinding
import com.soltador.bearingassist.scene.password.reset.ResetPasswordActivity
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteActivity
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.util.getTAG
import com.soltador.bearingassist.widget.InfoDialog
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), LoginContract.View {

    companion object {
        @JvmStatic
        fun newInstance() = LoginFragment()
    }

    @Inject
    lateinit var authRepository: AuthorizationRepository

    @Inject
    lateinit var userRepository: UserRepository
    private lateinit var presenter: LoginContract.Presenter
    private var _binding: FragmentLoginBinding? = null
    /**
     * Non-null accessor for _binding. It throws a NullPointerException if used before onCreateView
     * or after onDestroyView has cleared the field.
     */
    private val binding get() = _binding!!

    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer satisfies. The create-team and accept-invite screens share this launcher. Only
     * RESULT_OK moves on to navigateToBearings, and any other result code leaves the user on this
     * screen.
     */
    private val loginFragmentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            navigateToBearings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because injected fields are set by then, and the presenter must
        // exist before onViewCreated calls into it.
        presenter = LoginPresenter(this, userRepository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        presenter.onViewCreated()

        // Pressing back closes the scene with RESULT_OK instead of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback {
            closeScene()
        }
    }

    private fun setupListeners() {
        binding.appBar.setOnClickListener {
            presenter.backClicked()
        }
        binding.buttonLogin.setOnClickListener {
            presenter.initiateLogin(
                binding.editTextEmail.text.toString(),
                binding.editTextPassword.text.toString()
            )
        }
        binding.buttonForgotPassword.setOnClickListener {
            presenter.forgotPasswordClicked()
        }

        // Each edit sends the new email to the presenter and then re-evaluates the button using
        // the password read from the other field. For example, typing "a" with password "x" calls
        // emailChanged("a"), then handleLoginButton("a", "x"). The password watcher below mirrors
        // this with the roles swapped.
        binding.editTextEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val email = s.toString()
                presenter.emailChanged(email)
                presenter.handleLoginButton(
                    email,
                    binding.editTextPassword.text.toString()
                )
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val password = s.toString()
                presenter.passwordChanged(password)
                presenter.handleLoginButton(
                    binding.editTextEmail.text.toString(),
                    password
                )
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun enableLoginButton(enabled: Boolean) {
        binding.buttonLogin.isEnabled = enabled
    }

    /**
     * If the fragment has no context, nothing is started. Request code 1 must match the branch in
     * onActivityResult that reads the returned credentials.
     */
    override fun navigateToForgotPassword() {
        context?.let {
            startActivityForResult(
                ResetPasswordActivity.newIntent(it),
                1
            )
        }
    }

    override fun navigateToCreateTeam() {
        loginFragmentLauncher.launch(CreateTeamActivity.newIntent(requireContext()))
    }

    /**
     * When this activity is the task root, there is no caller to return to, so MainActivity is
     * started. Otherwise the caller receives RESULT_OK together with its own launching intent
     * carrying the refresh extra. In both cases the current activity finishes.
     */
    override fun navigateToBearings() {
        with(requireActivity()) {
            if (isTaskRoot) {
                startActivity(MainActivity.newIntent(this))
            } else {
                intent.putExtra("RESULT_EXTRA_REFRESH_APP", true)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    override fun navigateToAcceptInvitations() {
        loginFragmentLauncher.launch(AcceptInviteActivity.newIntent(requireContext()))
    }

    /**
     * Hiding the error both disables error display and resets the error text to an empty string.
     */
    override fun showEmailValidationError(shouldShow: Boolean) {
        binding.layoutEmail.apply {
            isErrorEnabled = shouldShow
            error = when (shouldShow) {
                true -> getString(R.string.reset_password_email_textfield_error)
                else -> ""
            }
        }
    }

    override fun showPasswordValidationError(shouldShow: Boolean) {
        binding.layoutPassword.apply {
            isErrorEnabled = shouldShow
            error = when (shouldShow) {
                true -> getString(R.string.password_helper_text)
                else -> ""
            }
        }
    }

    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide(parentFragmentManager)
    }

    override fun showErrorIncorrectCredentials() {
        showError(R.string.login_error_title, R.string.login_error_email_password)
    }

    override fun showErrorUserFetch() {
        showError(R.string.login_error_user_title, R.string.team_accept_invite_error_dialog_message)
    }

    override fun showErrorGeneric() {
        showError(R.string.login_error_title, R.string.generic_error_message)
    }

    /**
     * Title and message are string resource ids resolved here, and the dialog always uses the same
     * OK button label.
     */
    private fun showError(title: Int, message: Int) = with(
        InfoDialog.newInstance(
            getString(title),
            getString(message),
            getString(R.string.ok)
        )
    ) {
        if (!isAdded) {
            show(this@LoginFragment.parentFragmentManager, getTAG(InfoDialog::class))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the reset password screen started from navigateToForgotPassword
            1 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val email = data.getStringExtra("email").orEmpty()
                    val password = data.getStringExtra("password").orEmpty()
                    if (email.isNotBlank() && password.isNotBlank()) {
                        presenter.initiateLogin(email, password)
                    }
                }
            }
        }
    }

    override fun closeScene() {
        with(requireActivity()) {
            // This is the same result code as a successful login, but without the refresh extra
            // that navigateToBearings adds.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // The presenter is told before the fragment's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setPresenter(presenter: LoginContract.Presenter) {
        // Replaces the presenter built in onCreate, so later input goes to the new instance.
        this.presenter = presenter
    }
}
