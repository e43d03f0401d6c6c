/*
 * Hosts the app's Compose UI: it feeds MainViewModel's navigation state into the themed content,
 * defines the screen routes, and shows survey intercepts. Login and logout status reach
 * composables through two Compose state flags, which only this class writes. The authentication
 * result launcher sets the logged-in flag, and setIsUserLoggedOut sets the logged-out flag.
 * onCreate initializes the survey project before composing anything and then asks for notification
 * permission. Each onResume refreshes the identity token, and MainScreen evaluates an intercept
 * once, after a delay, but only when it starts on the tab layout.
 */
package com.soltador.bearingassist.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel
import com.soltador.bearingassist.ui.new_mounting.image_preview.ImagePreviewViewModel
import com.soltador.bearingassist.ui.theme.BearingDigitalTheme
import com.soltador.bearingassist.util.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainViewModel by viewModels()

    /**
     * Backed by Compose state, so composables that read it recompose when it changes; only the
     * authentication launcher sets it to true.
     */
    internal var userLoggedInTrigger by mutableStateOf(false)
        private set

    /**
     * Set only through setIsUserLoggedOut; a successful refresh result from the authentication
     * launcher clears it.
     */
    internal var userLoggedOutTrigger by mutableStateOf(false)
        private set

    // Register the launcher and result handler
    val authenticationResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The extra is read only on RESULT_OK; a missing intent or extra counts as false,
                // so cancelled or plain results leave both flags unchanged.
                result.data?.getBooleanExtra(
                    "RESULT_EXTRA_REFRESH_APP",
                    false,
                )?.let { refreshApp ->
                    if (refreshApp) {
                        // Both flags are written together so that, right after a login, they never
                        // both read true.
                        userLoggedInTrigger = true
                        userLoggedOutTrigger = false
                    }
                }
            }
        }

    // The permission result is not used here
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so the project is set up before any composition can evaluate an
        // intercept; the activity is passed as the context.
        Qualtrics.instance().initializeProject(
            "YOUR_QUALTRICS_BRAND_ID",
            "YOUR_QUALTRICS_PROJECT_ID",
            "YOUR_QUALTRICS_INTERCEPT_ID",
            this
        )

        setContent {
            // collectAsStateWithLifecycle stops collecting while the activity is below STARTED.
            val viewState = viewModel.navigationState.collectAsStateWithLifecycle()
            BearingDigitalTheme {
                MainNavigation(viewState, this)
            }
        }

        // Runs after setContent; the result callback is empty, so a denial changes nothing here.
        askNotificationPermission()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the authentication activity returns, so the token is refreshed
        // on every return to the foreground.
        viewModel.refreshIdentityToken()
    }

    /**
     * Passing true clears the logged-in flag; passing false only clears the logged-out flag and
     * leaves the logged-in flag as it was.
     */
    fun setIsUserLoggedOut(state: Boolean) {
        userLoggedOutTrigger = state
        if (state) userLoggedInTrigger = false
    }

    /**
     * Below API 33 this does nothing; above it, the prompt appears on each creation until the
     * permission is granted.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // We request the permission directly
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    interface ViewModelFactoryProvider {
        fun imagePreviewFactory(): ImagePreviewViewModel.Factory
        fun disMountingViewFactory(): DisMountingViewModel.Factory
    }

    @Composable
    fun MainScreen(
        navController: NavHostController = rememberNavController(),
        startDestination: String = "TAB_LAYOUT_SCREEN"
    ) {

        val coroutineScope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        // Passed on as State so that child screens always read the current value.
        val loggedIn = viewModel.loggedIn.collectAsStateWithLifecycle()


        //set params for qualtrics survey only for main screen and only at the opening of the app
        LaunchedEffect(key1 = Unit) {
            // LaunchedEffect keyed on Unit runs once each time MainScreen enters composition, and
            // this check limits the survey to the tab-layout start.
            if (startDestination != "TAB_LAYOUT_SCREEN") return@LaunchedEffect
            delay(Constants.QUALTRICS_TRIGGER_DELAY)
            // loggedIn.value is read after the delay, so the survey gets the login state as it
            // stands at that moment, not at launch.
            setQualtricsParams(loggedIn.value, context)
            // With a single intercept ID, the helper's single-result run is the callback that
            // fires.
            Qualtrics.instance().evaluateIntercept("YOUR_QUALTRICS_INTERCEPT_ID", QualtricsHelper())
        }

        NavHost(navController = navController, startDestination = startDestination) {

            composable("TAB_LAYOUT_SCREEN") {
                TabLayoutContent(
                    context = this@MainActivity,
                    snackbarHostState = snackbarHostState,
                    loggedIn = loggedIn,
                    navController = navController
                )
            }

            // Because designation is nullable with a null default, the route also matches when the
            // query part is left out.
            composable(
                "BEARING_DETAILS_SCREEN?designation={designation}",
                arguments = listOf(navArgument("designation") { type = NavType.StringType; nullable = true; defaultValue = null })
            ) {

                BearingDetailsContent(
                    controller = navController,
                    coroutineScope = coroutineScope,
                    snackbarHostState = snackbarHostState,
                    context = this@MainActivity
                )

            }

            // The optional mountingId works the same way, so the same screen serves a new mounting
            // and an existing one.
            composable(
                "NEW_MOUNTING_SCREEN?mountingId={mountingId}",
                arguments = listOf(navArgument("mountingId") { type = NavType.StringType; nullable = true; defaultValue = null })
            ) {
                NewMountingContent(
                    controller = navController,
                    coroutineScope = coroutineScope,
                    snackbarHostState = snackbarHostState,
                    context = this@MainActivity
                )
            }

        }
    }

    /**
     * Implements both callback shapes: one takes a map of results from a project-wide evaluation,
     * the other a single intercept result.
     */
    inner class QualtricsHelper : IQualtricsProjectEvaluationCallback, IQualtricsCallback {
        override fun run(targetingResults: Map<String, TargetingResult>) {
            // Every entry that passed is displayed, and its map key is used as the intercept ID.
            for ((key, targetingResult) in targetingResults) {
                if (targetingResult.passed()) {
                    Qualtrics.instance().displayIntercept(this@MainActivity, key)
                }
            }
        }

        /**
         * A null result is ignored, so nothing is shown.
         */
        override fun run(targetingResult: TargetingResult?) {
            if (targetingResult != null) {
                if (targetingResult.passed()) {
                    Qualtrics.instance()
                        .displayIntercept(this@MainActivity, targetingResult.interceptID)
                }
            }
        }
    }

    fun setQualtricsParams(loggedIn: Boolean, context: Context) {
        // When there is no email, the literal text "non logged" is sent instead.
        Qualtrics.instance().properties.setString("user_email", viewModel.getEmail() ?: "non logged")
        Qualtrics.instance().properties.setString("logged_in", loggedIn.toString())
        // The language comes from string resources, so it follows the active locale.
        Qualtrics.instance().properties.setString("lang", context.getString(R.string.language_code))
        Qualtrics.instance().properties.setString("platform", "android")
    }

    companion object {
        /**
         * Returns a plain intent with no extras or flags.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}
