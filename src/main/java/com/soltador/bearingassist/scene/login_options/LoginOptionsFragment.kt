/*
 * Shows the login options screen and carries out the navigation its presenter asks for. Button
 * clicks and taps on links in the terms text go to LoginOptionsPresenter, which calls back into
 * the public navigate and launch methods here. Login and registration are started through a shared
 * result launcher, and a successful result opens the main screen and closes this one. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.soltador.bearingassist.scene.login_options

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.onboarding.OnboardingRepository
import com.soltador.bearingassist.databinding.FragmentLoginOptionsBinding
import com.soltador.bearingassist.scene.language.LanguageSettingsActivity
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.privacy_policy.PrivacyPolicyActivity
import com.soltador.bearingassist.scene.register.RegisterActivity
import com.soltador.bearingassist.ui.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LoginOptionsFragment : Hilt_LoginOptionsFragment() {
  /**
   * Null outside the view lifecycle; reading binding then throws, so it must only be used while
   * the view exists.
   */
  private var _binding: FragmentLoginOptionsBinding? = null
  private val binding get() = _binding!!

  @Inject
  lateinit var onboardingRepository: OnboardingRepository

  /**
   * Assigned in onViewCreated, and again by the presenter's own init block, so both references
   * point to the same instance.
   */
  lateinit var presenter: LoginOptionsPresenter

  /**
   * Registered as a property initializer because result launchers must be registered before the
   * fragment reaches the started state. A cancelled result, or an OK result without data, leaves
   * the user on this screen.
   */
  private val loginResultLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        navigateToBearings()
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentLoginOptionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initiateTermsText()
    // These lambdas read presenter only when clicked, so wiring them before the presenter is
    // created below does not touch the uninitialized property.
    binding.loginLanguageSettingsIcon.setOnClickListener { navigateToLanguageSettings() }
    binding.loginLanguageSettingsText.setOnClickListener { navigateToLanguageSettings() }
    binding.withoutAccountBtn.setOnClickListener { presenter.goWithoutAccount() }
    binding.createAccountBtn.setOnClickListener { presenter.goToCreateAccount() }
    binding.loginBtn.setOnClickListener { presenter.goToLogin() }

    // start marks onboarding info as seen each time the view is created.
    presenter = LoginOptionsPresenter(this, onboardingRepository)
    presenter.start()
  }

  private fun navigateToLanguageSettings() {
    // Context is null once the fragment is detached, in which case the tap does nothing.
    context?.let {
      val languageSettingsIntent = LanguageSettingsActivity.newIntent(it)
      startActivity(languageSettingsIntent)
    }
  }

  fun navigateToCreateAccount() {
    val activity = requireActivity()
    val registerIntent: Intent = RegisterActivity.newIntent(activity)
    // Goes through the launcher so a successful registration reaches the result callback above.
    loginResultLauncher.launch(registerIntent)
  }

  fun navigateToLogin() {
    val activity = requireActivity()
    val loginIntent: Intent = LoginActivity.newIntent(activity)
    loginResultLauncher.launch(loginIntent)
  }

  fun navigateToBearings() {
    val activity = requireActivity()
    activity.startActivity(MainActivity.newIntent(activity))
    // Finishing removes the login options screen from the back stack, so Back from the main screen
    // does not return here.
    activity.finish()
  }

  fun launchExternalLink(url: String) {
    context?.let {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      // When no installed app can handle the URL, the tap is ignored instead of throwing
      // ActivityNotFoundException.
      if (intent.resolveActivity(it.packageManager) != null) {
        startActivity(intent)
      }
    }
  }

  fun launchPrivacyPolicy() {
    context?.let {
      startActivity(PrivacyPolicyActivity.newIntent(it))
    }
  }

  private fun initiateTermsText() {
    // getText keeps the styling of the string resource, including any URLSpan created from link
    // markup.
    val text = getText(R.string.login_options_terms_and_conditions)
    val spannable: Spannable = SpannableString.valueOf(text)
    val spanBuilder = SpannableStringBuilder(spannable)
    // Scans the whole text, so every link in the string is replaced.
    val spans = spanBuilder.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
      makeClickable(spanBuilder, span)
    }

    binding.termsText.text = spanBuilder
    // Without LinkMovementMethod the TextView does not pass touches to the clickable spans.
    binding.termsText.movementMethod = LinkMovementMethod.getInstance()
  }

  // Swaps the URL span for a clickable span that hands the link to the presenter.
  private fun makeClickable(builder: SpannableStringBuilder, span: URLSpan) {
    // The replacement keeps the same range and flags, so the link text and its behavior while
    // editing stay as they were.
    val start: Int = builder.getSpanStart(span)
    val end: Int = builder.getSpanEnd(span)
    val flags: Int = builder.getSpanFlags(span)
    val clickable: ClickableSpan =
      object : ClickableSpan() {
        override fun onClick(view: View) {
          presenter.spanClicked(span.url)
        }
      }
    builder.setSpan(clickable, start, end, flags)
    builder.removeSpan(span)
  }

  companion object {
    @JvmStatic
    fun newInstance() = LoginOptionsFragment()
  }
}
