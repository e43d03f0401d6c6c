/*
 * Splash screen that waits briefly, then lets SplashPresenter decide where the user goes and opens
 * that screen. onCreate builds the presenter from the three injected repositories and calls
 * presenter.onCreate, which calls setup back; setup schedules attemptLogin on the main looper
 * after SPLASH_DELAY. The presenter then calls one navigation method or shows an error dialog.
 * onDestroy cancels the pending callback and detaches the presenter.
 */
package com.soltador.bearingassist.scene.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.onboarding.OnboardingRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.databinding.FragmentSplashBinding
import com.soltador.bearingassist.scene.onboarding.OnboardingActivity
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteActivity
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.util.getTAG
import com.soltador.bearingassist.widget.InfoDialog
import com.soltador.bearingassist.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(), SplashContract.View {

    companion object {
        @JvmStatic
        fun newInstance() = SplashFragment()

        /**
         * Delay in milliseconds before the login attempt, so two seconds.
         */
        const val SPLASH_DELAY: Long = 2000
    }

    private var _binding: FragmentSplashBinding? = null
    private val binding: FragmentSplashBinding
        get() = _binding!!

    @Inject
    lateinit var onboardingRepository: OnboardingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var authRepository: AuthorizationRepository

    /**
     * Assigned through setPresenter in onCreate before presenter.onCreate runs; reading it earlier
     * throws.
     */
    internal lateinit var presenter: SplashContract.Presenter
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to the main looper so the delayed attemptLogin runs on the UI thread; it must
        // exist before presenter.onCreate, because that call reaches setup, which posts to it.
        handler = Handler(Looper.getMainLooper())

        // Hilt fills the @Inject fields when the fragment attaches, which precedes onCreate, so
        // they are ready to pass here.
        setPresenter(
            SplashPresenter(
                onboardingRepository = onboardingRepository,
                authRepository = authRepository,
                userRepository = userRepository,
                view = this,
            )
        )

        presenter.onCreate()
    }

    override fun setPresenter(presenter: SplashContract.Presenter) {
        this.presenter = presenter
    }

    override fun setup() {
        // With SPLASH_DELAY at 2000 ms, attemptLogin runs two seconds after onCreate unless
        // onDestroy removes it first.
        runnable = Runnable {
            presenter.attemptLogin()
        }

        handler.postDelayed(runnable, SPLASH_DELAY)
    }

    override fun navigateToOnboarding() {
        // requireContext throws if the fragment is not attached when the presenter calls this.
        startActivity(OnboardingActivity.newIntent(requireContext()))
    }

    override fun navigateToBearings() {
        startActivity(MainActivity.newIntent(requireContext()))
    }

    override fun navigateToAcceptInvitations() {
        startActivity(AcceptInviteActivity.newIntent(requireContext()))
    }

    override fun navigateToCreateTeam() {
        startActivity(CreateTeamActivity.newIntent(requireContext()))
    }

    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide(parentFragmentManager)
    }

    /**
     * No callback is passed, so this dialog offers no follow-up action, unlike showErrorGeneric.
     */
    override fun showFetchUserError() {
        showError(
            titleId = R.string.login_error_user_title,
            messageId = R.string.team_accept_invite_error_dialog_message,
        )
    }

    override fun showErrorGeneric() {
        // Pressing OK resets auto-login: the stored refresh token is cleared and the journey
        // continues as logged out.
        showError(
            titleId = R.string.login_error_title,
            messageId = R.string.generic_error_message,
        ) { presenter.resetAutoLogin() }
    }

    private fun showError(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        callback: (() -> Unit)? = null,
    ) {
        val dialog = InfoDialog.newInstance(
            title = getString(titleId),
            message = getString(messageId),
            positiveButtonTitle = getString(R.string.ok),
            callback = callback,
        )

        if (!dialog.isAdded) {
            dialog.show(parentFragmentManager, getTAG(InfoDialog::class))
        }
    }

    override fun onDestroy() {
        // Removing every pending callback keeps attemptLogin from running after the fragment is
        // gone, for example if the user leaves within the delay.
        handler.removeCallbacksAndMessages(null)
        // Detaches the view from the presenter so later login or invite results make no view
        // calls.
        presenter.onDestroy()
        super.onDestroy()
    }
}
