/*
 * Checks that the app's dependency graph reaches each kind of Android entry point: the
 * application's singleton component, an activity's default ViewModel factory, fragment field
 * injection, Compose's hiltViewModel and a custom view. Each test opens activities through
 * AppTest's helpers and compares objects with assertSame, so sharing is proved by identity and not
 * by type alone. Objects taken from two separate activity launches in one test can be the same
 * instance only when they are bound in the singleton component that the App keeps.
 */
package com.soltador.bearingassist

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltador.bearingassist.backend.authorization.AuthorizationRepositoryImpl
import com.soltador.bearingassist.backend.user.UserRepositoryImpl
import com.soltador.bearingassist.scene.splash.SplashActivity
import com.soltador.bearingassist.scene.splash.SplashFragment
import com.soltador.bearingassist.scene.unit.UnitActivity
import com.soltador.bearingassist.scene.unit.UnitFragment
import com.soltador.bearingassist.ui.bearings.BearingsViewModel
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.ui.main.MainViewModel
import com.soltador.bearingassist.widget.DimensionInputItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The hand-written Hilt pieces (Hilt_App, the Hilt_ bases, the modules) wire the checked-in
 * Dagger component without an annotation processor.
 */
class HiltWiringTest : AppTest() {

    /**
     * A getter, not a stored value, so each read returns the application Robolectric created for
     * the running test.
     */
    private val application: App
        get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun appBuildsItsSingletonComponentOnce() {
        // The component is expected to be built once and cached; a second build would split every
        // singleton in two.
        val component = application.generatedComponent()

        assertTrue(component is App_HiltComponents.SingletonC)
        assertSame(component, application.generatedComponent())
        // The top-level app() accessor must resolve to this very application object.
        assertSame(application, app())
    }

    @Test
    fun mainActivityGetsItsViewModelFromHilt() {
        // Only create() is run: the ViewModel lookup needs the activity's store and default
        // factory, nothing from later lifecycle steps.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

        // The activity's default factory is Hilt's; MainViewModel has no constructor it could
        // use otherwise.
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]

        // A second provider over the same activity must return the instance cached in the
        // activity's ViewModelStore.
        assertSame(viewModel, ViewModelProvider(activity)[MainViewModel::class.java])
        // A fresh view model starts on the tab layout screen and logged out.
        assertEquals(MainViewModel.TAB_LAYOUT_SCREEN, viewModel.navigationState.value)
        assertFalse(viewModel.loggedIn.value)
    }

    @Test
    fun splashFragmentGetsTheSingletonRepositories() {
        // Two launches give two fragments, each injected on its own; equal fields across them are
        // what show that the bindings are singletons.
        val first = splashFragment()
        val second = splashFragment()

        // The repository types must resolve to these concrete implementations.
        assertTrue(first.userRepository is UserRepositoryImpl)
        assertTrue(first.authRepository is AuthorizationRepositoryImpl)
        assertNotNull(first.onboardingRepository)
        assertSame(first.userRepository, second.userRepository)
        assertSame(first.authRepository, second.authRepository)
        assertSame(first.onboardingRepository, second.onboardingRepository)
    }

    @Test
    fun hiltViewModelBuildsBearingsViewModelWithTheSingletons() {
        // The splash fragment is opened only to have a repository to compare the view model's
        // against.
        val fragment = splashFragment()
        val activity = open(UnitActivity::class.java)
        var viewModel: BearingsViewModel? = null

        // The composition runs only when the main looper is idled, so viewModel stays null until
        // the next line.
        activity.setContent { viewModel = hiltViewModel() }
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(viewModel)
        assertSame(fragment.userRepository, viewModel!!.userRepository)
        assertNotNull(viewModel!!.unitStorage)
        assertNotNull(viewModel!!.dimensionsStore)
    }

    @Test
    fun hiltViewGetsTheSingletonUnitStorage() {
        val activity = open(UnitActivity::class.java)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as UnitFragment

        val item = DimensionInputItem(activity)

        // The view injects itself from the activity context; holding the fragment's instance shows
        // that it reaches the same singleton storage.
        assertSame(fragment.unitStorage, item.unitStorage)
    }

    private fun splashFragment(): SplashFragment {
        val activity = open(SplashActivity::class.java)
        return activity.supportFragmentManager.findFragmentById(R.id.content_frame) as SplashFragment
    }
}
