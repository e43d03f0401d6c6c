/*
 * Shows the bearing calculation page in a WebView under a Compose app bar. onViewCreated hands the
 * designation argument to the presenter, which stores it and calls back setupWebView. setupWebView
 * builds the page URL from the unit type, that designation and the language code. App bar back
 * goes through the presenter to navigateBack. Binding exists only between onCreateView and
 * onDestroyView, so setupWebView must be called inside that window.
 */
package com.soltador.bearingassist.scene.calculations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.databinding.FragmentCalculationsBinding
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.theme.BearingDigitalTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class CalculationsFragment : Hilt_CalculationsFragment(), CalculationsContract.View {

    @Inject
    lateinit var unitStorage: UnitStorage

    /**
     * Built at construction with this fragment, not injected.
     */
    override var presenter: CalculationsContract.Presenter = CalculationsPresenter(this)

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: FragmentCalculationsBinding? = null
    /**
     * The !! throws NullPointerException when this is read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalculationsBinding.inflate(inflater, container, false)
        setupAppBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, because the fragment itself can
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentArgs()
    }

    private fun getIntentArgs() {
        // With no arguments, setArgs is never called and the web view is never configured or
        // loaded.
        arguments?.let {
            presenter.setArgs(it.getString("basic_bearing_designation"))
        }
    }

    override fun setupWebView() {
        binding.webViewCalculations.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            webViewClient = WebViewClient()
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = ConsoleLoggingWebChromeClient()
            // Third-party cookies are accepted for this WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            loadUrl(
                String.format(
                    getString(R.string.calculations_bearing_select_url),
                    unitStorage.getUnitType().value.lowercase(Locale.getDefault()),
                    presenter.basicDesignation,
                    getString(R.string.language_code)
                )
            )
        }
    }

    override fun navigateBack() {
        // Runs the activity's back handling and then finishes the host activity.
        activity?.onBackPressed()
        activity?.finish()
    }

    // -------------------------------------------------------------------
    // Compose related methods region
    // -------------------------------------------------------------------

    private fun setupAppBar() {
        // Disposes the composition when the view tree's lifecycle ends, matching the fragment's
        // view lifecycle.
        binding.appBar.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.appBar.setContent {
            BearingDigitalTheme {
                BAAppBar(
                    title = getString(R.string.details_screen_calculation_title),
                    onBack = { presenter.backButtonClicked() }
                )
            }
        }

    }
    // -------------------------------------------------------------------

    companion object {

        @JvmStatic
        fun newInstance(data: Bundle?): CalculationsFragment {
            return CalculationsFragment().apply {
                // The extras Bundle becomes the arguments that getIntentArgs reads.
                arguments = data
            }
        }
    }
}
