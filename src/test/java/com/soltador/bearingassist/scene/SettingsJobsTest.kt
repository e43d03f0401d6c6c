/*
 * Drives the settings-related screens end to end: the unit choice, language, outside links, push
 * notifications and the survey SDK's user properties. A screen is reached by tapping a view and
 * then opening the activity named in the intent that tap started, so navigation is checked through
 * the intents themselves. Unit and language results depend on the device qualifiers a test sets,
 * and a choice made in one step carries into the next launch within the same test. The
 * notification test finds the messaging service through the manifest and hands it intents
 * directly; the survey test clears a property first, so a later value can only come from this run.
 */
package com.soltador.bearingassist.scene

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.qualtrics.digital.Qualtrics
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.R
import com.soltador.bearingassist.scene.login_options.LoginOptionsActivity
import com.soltador.bearingassist.scene.onboarding.OnboardingActivity
import com.soltador.bearingassist.scene.settings.SettingsActivity
import com.soltador.bearingassist.scene.unit.UnitFragment
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.widget.SectionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 45–50: units, language, privacy policy, support and terms links, push notifications, the survey. */
class SettingsJobsTest : AppTest() {

    /** Taps the item [id] of [activity] where a finger lands; returns the intent it started. */
    private fun tap(activity: Activity, id: Int): Intent {
        // Earlier starts are cleared, so the intent returned is the one this tap caused and not
        // one left over from opening the screen.
        shadowOf(activity).clearNextStartedActivities()
        val item = activity.findViewById<View>(id)
        (if (item is SectionItem) item.getChildAt(0) else item).performClick()
        // A one-second wait on a condition that never holds just runs the looper and background
        // work, so the click's effects land before the started intent is read.
        waitUntil(1) { false }
        // Null when the tap started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Needs an explicit component, so link intents (ACTION_VIEW with only a URI) are inspected by
     * the tests and never followed.
     */
    private fun follow(intent: Intent) = open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

    /** Opens Settings and taps its entry [id]; returns the screen it opens. */
    private fun settings(id: Int) = follow(tap(open(SettingsActivity::class.java), id))

    /**
     * Each call goes through Settings again, giving a fresh screen that reads the stored choice
     * anew.
     */
    private fun units() = settings(R.id.units)

    /**
     * "none" covers a screen where neither button is checked.
     */
    private fun checked(units: Activity) =
        if (units.findViewById<RadioButton>(R.id.metricBtn).isChecked) "metric"
        else if (units.findViewById<RadioButton>(R.id.imperialBtn).isChecked) "imperial" else "none"

    /**
     * single() expects exactly one UnitFragment; its storage gives the abbreviation for the saved
     * choice right after a click.
     */
    private fun lengthUnit(units: Activity) =
        (units as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<UnitFragment>().single().unitStorage.getLengthAbbreviation()

    @Test
    fun changeUnits() {
        // Robolectric's phone is set to en-US: imperial until the user chooses.
        var units = units()
        // Trace: imperial by default; clicking metric gives mm; reopening shows metric; clicking
        // imperial gives in; reopening shows imperial. Each reopen proves the choice was stored,
        // not just shown.
        assertEquals("imperial", checked(units))
        units.findViewById<View>(R.id.metricBtn).performClick()
        assertEquals("mm", lengthUnit(units))
        units = units()
        assertEquals("metric", checked(units))
        units.findViewById<View>(R.id.imperialBtn).performClick()
        assertEquals("in", lengthUnit(units))
        assertEquals("imperial", checked(units()))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun unitsDefaultToMetricOutsideImperialCountries() {
        // With only the locale changed to Germany, the default turns to metric with no choice
        // made.
        assertEquals("metric", checked(units()))
    }

    @Test
    fun changeLanguage() {
        val language = settings(R.id.language)
        val shown = texts(language.window.decorView)
        // The screen lists languages and a hint; tapping the section leaves the app for the system
        // locale settings instead of switching language inside it.
        assertTrue(shown.containsAll(listOf("Deutsch", "Change the phone language")))
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, tap(language, R.id.layout_language_section).action)
    }

    // The phone's language is the app's: its screens show it, and the bearing data is asked for in it.
    @Test
    @Config(qualifiers = "de-rDE-w411dp-h891dp")
    fun appTakesThePhoneLanguage() {
        assertTrue("Montageanleitung" in texts(open(OnboardingActivity::class.java).window.decorView))
        assertTrue("Ohne Konto fortfahren" in texts(open(LoginOptionsActivity::class.java).window.decorView))
        val main = open(MainActivity::class.java)
        // The search field is found by its German placeholder, so it too is localised.
        type(main, "Lagerbezeichnung suchen", "6205")
        node(main, "Rillenkugellager") // the stub answers German descriptions for lang=de alone
        // Changing qualifiers mid-test and then opening a new activity shows the next screen
        // following the new locale without a restart.
        RuntimeEnvironment.setQualifiers("fr-rFR")
        assertTrue("Continuer sans compte" in texts(open(LoginOptionsActivity::class.java).window.decorView))
    }

    private fun morePage(): MainActivity {
        val main = open(MainActivity::class.java)
        click(main, "More")
        // The contact button belongs to the More tab's view layout, so its being shown means the
        // tab's content is on screen.
        assertTrue(waitUntil { main.findViewById<View>(R.id.button_contact_us)?.isShown == true })
        return main
    }

    @Test
    fun privacyPolicyAndLinks() {
        val main = morePage()
        // Contact and terms are link intents and are only checked; the privacy policy opens an
        // activity inside the app, which is followed.
        val contact = tap(main, R.id.button_contact_us)
        assertEquals(Intent.ACTION_VIEW, contact.action)
        assertEquals(Uri.parse("https://www.bearings.example/contact-us"), contact.data)
        assertEquals(Uri.parse("https://www.bearings.example/terms-and-conditions"), tap(main, R.id.button_terms_and_conditions).data)

        val policy = follow(tap(main, R.id.button_privacy_policy))
        val shown = texts(policy.window.decorView)
        assertTrue(shown.containsAll(listOf("Privacy policy", "What we collect", "Sharing")))
    }

    @Test
    fun pushNotificationOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest registers the service for FCM's messaging event, which the stand-in delivers.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() requires exactly one service in the manifest to answer the messaging action.
        val service = Class.forName(app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name)
            .asSubclass(Service::class.java)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each delivery builds a new service and reads the notification with id 0; every message
        // posts under that id, so each replaces the previous one.
        fun deliver(vararg data: Pair<String, String>): Notification? {
            Robolectric.buildService(service, Intent(event).putExtras(bundleOf(*data))).create().startCommand(0, 1)
            return manager.getNotification(0)
        }

        // These keys carry the notification's title and body in FCM's message data.
        val shared = deliver("gcm.notification.title" to "Report shared", "gcm.notification.body" to "Ann shared a report")!!
        assertEquals("Report shared", shared.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ann shared a report", shared.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(shared.contentIntent).savedIntent.component!!.className)
        // Without a title the app's name is shown; a data-only message shows nothing new.
        assertEquals("BearingAssist", deliver("gcm.notification.body" to "New version")!!.extras.getString(Notification.EXTRA_TITLE))
        // Data-only, so the notification read back is still the previous one, with its text "New
        // version".
        assertEquals("New version", deliver("campaign" to "7")!!.extras.getString(Notification.EXTRA_TEXT))
        // Three deliveries leave a single notification, because they all share id 0.
        assertEquals(1, manager.size())
    }

    @Test
    fun surveyGetsTheUserOnOpen() {
        // The SDK stand-in outlives each test's app; a cleared property shows when this app sets them.
        val properties = Qualtrics.instance().properties.apply { setString("platform", null) }
        // Opening the main screen is what sets the survey properties.
        open(MainActivity::class.java)
        assertTrue(waitUntil { properties.getString("platform") == "android" })
        assertTrue(Qualtrics.instance().isInitialized)
        // Before login the email is a fixed placeholder, logged_in is "false" and lang follows the
        // default en-US device.
        assertEquals(listOf("non logged", "false", "en"), listOf("user_email", "logged_in", "lang").map { properties.getString(it) })

        account("sue@survey.example", "Survey crew")
        // Cleared again, so the wait below passes only once the signed-in values have been
        // written.
        properties.setString("platform", null)
        assertTrue(logIn("sue@survey.example") is MainActivity)
        assertTrue(waitUntil { properties.getString("platform") == "android" })
        // After signing in, the properties carry the account's email and logged_in becomes "true".
        assertEquals(listOf("sue@survey.example", "true"), listOf("user_email", "logged_in").map { properties.getString(it) })
    }
}
