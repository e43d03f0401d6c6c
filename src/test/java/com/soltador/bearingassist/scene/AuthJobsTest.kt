package com.soltador.bearingassist.scene

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.R
import com.soltador.bearingassist.app
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.login_options.LoginOptionsActivity
import com.soltador.bearingassist.scene.onboarding.OnboardingActivity
import com.soltador.bearingassist.scene.password.reset.ResetPasswordActivity
import com.soltador.bearingassist.scene.password.update.UpdatePasswordActivity
import com.soltador.bearingassist.scene.privacy_policy.PrivacyPolicyActivity
import com.soltador.bearingassist.scene.register.RegisterActivity
import com.soltador.bearingassist.scene.splash.SplashActivity
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity
import com.soltador.bearingassist.scene.validate_email.ValidateEmailActivity
import com.soltador.bearingassist.scene.validate_email_success.ValidateEmailSuccessActivity
import com.soltador.bearingassist.ui.main.MainActivity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

private const val PW = "Secret-123"

/** Jobs 1–11: start-up, onboarding, account, session, and the profile on the More tab. */
// The stub server's JDK TLS cannot start once Robolectric has put Conscrypt first among the providers.
@ConscryptMode(ConscryptMode.Mode.OFF)
class AuthJobsTest : AppTest() {

    /**
     * On a phone Retrofit answers callbacks on the main thread; it decides so from java.vm.name once
     * per class loader, which under Robolectric is not "Dalvik".
     */
    @Before
    fun retrofitCallbacksOnMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    /** Calls the stub's SSO host directly, as another device would; a refused call throws. */
    private fun api(path: String, body: String, host: String = "sso-api.example", token: String? = null): JsonObject {
        val c = URL("https://$host/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.connectTimeout = 10_000
        c.readTimeout = 10_000
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", it) }
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText().ifBlank { "{}" }).asJsonObject
    }

    private fun login(email: String, password: String = PW) =
        api("login", """{"username":"$email","password":"$password","refreshToken":""}""")

    private fun teamsOf(email: String) = login(email).getAsJsonArray("teams").map { it.asJsonObject["teamName"].asString }

    /** A confirmed account owning [teams]; returns a refresh token of it. */
    private fun account(email: String, vararg teams: String): String {
        api("register", """{"email":"$email","password":"$PW","givenName":"${email.substringBefore('@')}","surname":"Lee"}""")
        api("register/complete", """{"username":"$email","code":"${StubServer.lastCode(email)}"}""")
        val token = login(email).getAsJsonObject("data").getAsJsonObject("tokens")["accessToken"].asString
        teams.forEach { api("teams", """{"teamName":"$it"}""", "bearing-api.example", token) }
        return login(email).getAsJsonObject("data").getAsJsonObject("tokens")["refreshToken"].asString
    }

    private fun prefs() = app().securedPreferences

    private fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        waitUntil(1) { false }
    }

    /** The activity [from] starts next, waiting for it. */
    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        assertTrue(waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    private fun Intent.opens() = component!!.className

    private fun dialogShows(text: String) =
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true }

    private fun answerDialog(button: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog as? AlertDialog)?.getButton(button) ?: (dialog as android.app.AlertDialog).getButton(button)).performClick()
        waitUntil(2) { false }
    }

    /** The More tab of the app started with [refresh] stored, once MainActivity has logged in with it. */
    private fun moreTab(refresh: String): MainActivity {
        prefs().edit().putString("refresh_token", refresh).commit()
        val main = open(MainActivity::class.java)
        assertTrue(waitUntil { prefs().getString("access_token", null) != null })
        click(main, "More")
        return main
    }

    private fun shows(a: Activity, text: String) = waitUntil { text in texts(a.window.decorView) }

    @Test
    fun splashSignsInWithStoredRefreshTokenAndRoutes() {
        val withTeam = account("ann@splash.example", "Crew")
        val noTeam = account("bo@splash.example")
        prefs().edit().putBoolean("onboarding_info_seen", true).commit()
        fun launch(refresh: String): String {
            prefs().edit().putString("refresh_token", refresh).commit()
            return started(open(SplashActivity::class.java)).opens()
        }
        // A refused token (400) goes on logged out.
        assertEquals(MainActivity::class.java.name, launch("revoked"))
        assertNull(prefs().getString("access_token", null))
        assertEquals(MainActivity::class.java.name, launch(withTeam))
        assertNotNull(prefs().getString("access_token", null))
        assertNotEquals(withTeam, prefs().getString("refresh_token", null))
        assertEquals(CreateTeamActivity::class.java.name, launch(noTeam))
    }

    @Test
    fun onboardingStoresDeviceIdThenOpensLoginOptions() {
        val onboarding = open(OnboardingActivity::class.java)
        val id = prefs().getString("unique_identifier", null)
        assertNotNull(id)
        val pager = onboarding.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        onboarding.tap(R.id.continue_btn)
        onboarding.tap(R.id.continue_btn)
        assertEquals(2, pager.currentItem)
        assertNull(shadowOf(onboarding).nextStartedActivity)
        onboarding.tap(R.id.continue_btn)
        assertEquals(LoginOptionsActivity::class.java.name, started(onboarding).opens())
        open(OnboardingActivity::class.java)
        assertEquals(id, prefs().getString("unique_identifier", null))
    }

    @Test
    fun loginOptionsOpenLoginRegisterLinksOrTheAppWithoutAccount() {
        val options = open(LoginOptionsActivity::class.java)
        assertTrue(prefs().getBoolean("onboarding_info_seen", false))
        options.tap(R.id.login_btn)
        assertEquals(LoginActivity::class.java.name, started(options).opens())
        options.tap(R.id.create_account_btn)
        assertEquals(RegisterActivity::class.java.name, started(options).opens())

        val terms = options.findViewById<TextView>(R.id.terms_text)
        val text = terms.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .associateBy { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        links.getValue("privacy policy").onClick(terms)
        assertEquals(PrivacyPolicyActivity::class.java.name, started(options).opens())
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bearings.example/terms-and-conditions"))
        shadowOf(options.packageManager).addResolveInfoForIntent(browse, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        links.getValue("terms and conditions").onClick(terms)
        assertEquals(browse.data, started(options).data)

        options.tap(R.id.without_account_btn)
        assertEquals(MainActivity::class.java.name, started(options).opens())
        assertTrue(options.isFinishing)
    }






    @Test
    fun moreTabShowsProfileAndTeamsRefreshedFromTheServer() {
        val main = moreTab(account("kim@more.example"))
        assertTrue(shows(main, "kim Lee"))
        assertTrue(shows(main, "kim@more.example"))
        assertTrue(shows(main, "Create team"))

        // A team made elsewhere shows after the refresh-token login the tab makes.
        val token = login("kim@more.example").getAsJsonObject("data").getAsJsonObject("tokens")["accessToken"].asString
        api("teams", """{"teamName":"Crew"}""", "bearing-api.example", token)
        val again = moreTab(prefs().getString("refresh_token", null)!!)
        assertTrue(shows(again, "Crew"))
        assertFalse("Create team" in texts(again.window.decorView))
    }


}
