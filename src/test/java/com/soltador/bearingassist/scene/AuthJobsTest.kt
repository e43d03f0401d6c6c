/*
 * Exercises start-up, onboarding, login, registration, email verification, password reset, token
 * renewal, logout and account deletion by driving real activities under Robolectric against
 * StubServer. Each test first builds accounts by posting straight to the SSO and team hosts
 * through api, register/complete with the mailed code from StubServer.lastCode, and login. It then
 * stores tokens in the app's secured preferences before opening a screen. Started intents are
 * taken from Robolectric's queue and results are handed back with receiveResult. Assertions also
 * read the server side: logins, team lists, the outbox and marketing records.
 */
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
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * The one password every account built here is registered and logged in with, so login's default
 * matches account's.
 */
private const val PW = "Secret-123"

/** Jobs 1–11: start-up, onboarding, account, session, and the profile on the More tab. */
class AuthJobsTest : AppTest() {

    /** Calls the stub's SSO host directly, as another device would; a refused call throws. */
    private fun api(path: String, body: String, host: String = "sso-api.example", token: String? = null): JsonObject {
        // A 4xx or 5xx answer makes HttpURLConnection.inputStream throw IOException. Tests use
        // that to show a login is refused after a password change or deletion.
        val c = URL("https://$host/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.connectTimeout = 10_000
        c.readTimeout = 10_000
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The token is sent as given, with no scheme prefix, unlike the top-level api in
        // TeamJobsTest.
        token?.let { c.setRequestProperty("Authorization", it) }
        c.outputStream.use { it.write(body.toByteArray()) }
        // An empty response body is read as an empty JSON object, so calls that answer with
        // nothing still return a JsonObject.
        return JsonParser.parseString(c.inputStream.bufferedReader().readText().ifBlank { "{}" }).asJsonObject
    }

    private fun login(email: String, password: String = PW) =
        api("login", """{"username":"$email","password":"$password","refreshToken":""}""")

    /**
     * Reads team names from a fresh login's "teams" array; it throws if the answer has no such
     * array.
     */
    private fun teamsOf(email: String) = login(email).getAsJsonArray("teams").map { it.asJsonObject["teamName"].asString }

    /** A confirmed account owning [teams]; returns a refresh token of it. */
    private fun account(email: String, vararg teams: String): String {
        api("register", """{"email":"$email","password":"$PW","givenName":"${email.substringBefore('@')}","surname":"Lee"}""")
        // Completes registration with the newest code StubServer recorded for this address;
        // without it the login below has no confirmed account.
        api("register/complete", """{"username":"$email","code":"${StubServer.lastCode(email)}"}""")
        // Teams are created with the access token on the bearing-api host; the SSO host only
        // handles accounts.
        val token = login(email).getAsJsonObject("data").getAsJsonObject("tokens")["accessToken"].asString
        teams.forEach { api("teams", """{"teamName":"$it"}""", "bearing-api.example", token) }
        // Logs in again after the teams exist and returns that login's refresh token, which tests
        // store as the app's own.
        return login(email).getAsJsonObject("data").getAsJsonObject("tokens")["refreshToken"].asString
    }

    private fun prefs() = app().securedPreferences

    /**
     * Sets the field's text directly, so the screen's text watchers run as if the user typed it.
     */
    private fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // The condition never holds, so this call gives the click's follow-up work a pause of 1
        // before the caller checks the result.
        waitUntil(1) { false }
    }

    /** The activity [from] starts next, waiting for it. */
    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so each call sees a
        // different start; the loop keeps polling until one appears.
        assertTrue(waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null })
        // Safe to force here, because the assertion above only passes once intent was set.
        return intent!!
    }

    private fun Intent.opens() = component!!.className

    /**
     * Passes only while the newest dialog is showing and any view in its window has the given
     * text.
     */
    private fun dialogShows(text: String) =
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true }

    private fun answerDialog(button: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog as? AlertDialog)?.getButton(button) ?: (dialog as android.app.AlertDialog).getButton(button)).performClick()
        waitUntil(2) { false }
    }

    /** The More tab of the app started with [refresh] stored, once MainActivity has logged in with it. */
    private fun moreTab(refresh: String): MainActivity {
        // commit writes synchronously, so MainActivity finds the token when it starts.
        prefs().edit().putString("refresh_token", refresh).commit()
        val main = open(MainActivity::class.java)
        // An access token appears only after MainActivity has logged in with the stored refresh
        // token; switching tabs before that would show the logged-out profile.
        assertTrue(waitUntil { prefs().getString("access_token", null) != null })
        click(main, "More")
        return main
    }

    private fun shows(a: Activity, text: String) = waitUntil { text in texts(a.window.decorView) }

    @Test
    fun splashSignsInWithStoredRefreshTokenAndRoutes() {
        val withTeam = account("ann@splash.example", "Crew")
        val noTeam = account("bo@splash.example")
        // Marking onboarding as seen leaves the stored token as the only thing that decides where
        // the splash goes.
        prefs().edit().putBoolean("onboarding_info_seen", true).commit()
        fun launch(refresh: String): String {
            // Each launch overwrites the token, so every case starts from the token it names.
            prefs().edit().putString("refresh_token", refresh).commit()
            return started(open(SplashActivity::class.java)).opens()
        }
        // A refused token (400) goes on logged out.
        assertEquals(MainActivity::class.java.name, launch("revoked"))
        assertNull(prefs().getString("access_token", null))
        assertEquals(MainActivity::class.java.name, launch(withTeam))
        assertNotNull(prefs().getString("access_token", null))
        // The stored refresh token is replaced by the one the login returned, so the token used to
        // launch is no longer the one kept.
        assertNotEquals(withTeam, prefs().getString("refresh_token", null))
        // A valid login with no team routes to team creation instead of MainActivity.
        assertEquals(CreateTeamActivity::class.java.name, launch(noTeam))
    }

    @Test
    fun onboardingStoresDeviceIdThenOpensLoginOptions() {
        val onboarding = open(OnboardingActivity::class.java)
        // Opening onboarding alone writes a device identifier, before any tap.
        val id = prefs().getString("unique_identifier", null)
        assertNotNull(id)
        val pager = onboarding.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        onboarding.tap(R.id.continue_btn)
        // Two taps move the three-page pager from index 0 to 2, the last page, without leaving the
        // screen.
        onboarding.tap(R.id.continue_btn)
        assertEquals(2, pager.currentItem)
        assertNull(shadowOf(onboarding).nextStartedActivity)
        // Only a tap on the last page starts the next screen.
        onboarding.tap(R.id.continue_btn)
        assertEquals(LoginOptionsActivity::class.java.name, started(onboarding).opens())
        open(OnboardingActivity::class.java)
        // Reopening onboarding keeps the identifier written the first time, rather than making a
        // new one.
        assertEquals(id, prefs().getString("unique_identifier", null))
    }

    @Test
    fun loginOptionsOpenLoginRegisterLinksOrTheAppWithoutAccount() {
        val options = open(LoginOptionsActivity::class.java)
        // Opening the options screen alone marks onboarding as seen.
        assertTrue(prefs().getBoolean("onboarding_info_seen", false))
        options.tap(R.id.login_btn)
        assertEquals(LoginActivity::class.java.name, started(options).opens())
        options.tap(R.id.create_account_btn)
        assertEquals(RegisterActivity::class.java.name, started(options).opens())

        val terms = options.findViewById<TextView>(R.id.terms_text)
        val text = terms.text as Spanned
        // Maps each clickable span to the text it covers, so links are clicked by their visible
        // words.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .associateBy { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        links.getValue("privacy policy").onClick(terms)
        assertEquals(PrivacyPolicyActivity::class.java.name, started(options).opens())
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bearings.example/terms-and-conditions"))
        // Registers an activity that resolves the browser intent, so the terms link has something
        // to start.
        shadowOf(options.packageManager).addResolveInfoForIntent(browse, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        links.getValue("terms and conditions").onClick(terms)
        // The terms link opens the web page by its URL rather than an app screen, so only the data
        // is compared.
        assertEquals(browse.data, started(options).data)

        options.tap(R.id.without_account_btn)
        assertEquals(MainActivity::class.java.name, started(options).opens())
        // Continuing without an account also finishes the options screen, so back does not return
        // to it.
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
        // Creates a team through the API, so the app only learns of it from the server.
        api("teams", """{"teamName":"Crew"}""", "bearing-api.example", token)
        // A default team the user has since left gives way to one of theirs.
        app().getSharedPreferences("${app().packageName}_preferences", Context.MODE_PRIVATE).edit().putString("DEFAULT_TEAM", "left").commit()
        // Uses the refresh token currently stored, since the previous login replaced the one
        // account returned.
        val again = moreTab(prefs().getString("refresh_token", null)!!)
        assertTrue(shows(again, "Crew"))
        // Once a team exists, the More tab no longer offers team creation.
        assertFalse("Create team" in texts(again.window.decorView))
    }

    @Test
    fun logInFromTheMoreTab() {
        account("cy@login.example", "Crew")
        account("di@login.example")
        val main = open(MainActivity::class.java)
        click(main, "More")
        main.tap(R.id.button_log_in)
        // The login tap logs a "login" analytics event whose "page" parameter names the More tab.
        assertEquals("more", FirebaseAnalytics.loggedEvents.last { it.name == "login" }.params!!.getString("page"))
        val request = started(main)
        val login = open(LoginActivity::class.java, request)
        // Marks the login screen as not the task root, as it is when MainActivity started it.
        shadowOf(login).setIsTaskRoot(false)
        val button = login.findViewById<View>(R.id.button_login)
        login.type(R.id.editText_email, "cy@login")
        login.type(R.id.editText_password, "wrong-password")
        // A malformed address keeps the button disabled and puts the error on the email layout,
        // even with a password filled in.
        assertFalse(button.isEnabled)
        assertEquals("Enter a valid email address", login.findViewById<TextInputLayout>(R.id.layout_email).error)
        login.type(R.id.editText_email, "cy@login.example")
        assertTrue(button.isEnabled)
        login.tap(R.id.button_login)
        // A wrong password keeps the user on the screen and shows the message in a dialog.
        assertTrue(dialogShows("The email or password is incorrect."))

        login.type(R.id.editText_password, PW)
        login.tap(R.id.button_login)
        assertTrue(waitUntil { login.isFinishing })
        val result = shadowOf(login).resultIntent
        assertTrue(result.getBooleanExtra("RESULT_EXTRA_REFRESH_APP", false))
        // Robolectric does not deliver results between activities, so the login's result is handed
        // to MainActivity by hand.
        shadowOf(main).receiveResult(request, shadowOf(login).resultCode, result)
        assertTrue(shows(main, "cy@login.example"))

        // Without a team the login goes on to creating one.
        val other = open(LoginActivity::class.java)
        other.type(R.id.editText_email, "di@login.example")
        other.type(R.id.editText_password, PW)
        other.tap(R.id.button_login)
        assertEquals(CreateTeamActivity::class.java.name, started(other).opens())

        // The message for a wrong password stays up when the phone is turned.
        val turned = open(LoginActivity::class.java)
        turned.type(R.id.editText_email, "di@login.example")
        turned.type(R.id.editText_password, "wrong-password")
        turned.tap(R.id.button_login)
        assertTrue(dialogShows("The email or password is incorrect."))
        // recreate simulates a configuration change; the dialog must be shown again by the new
        // instance.
        turned.recreate()
        assertTrue(dialogShows("The email or password is incorrect."))
    }

    @Test
    fun expiredAccessTokenIsRenewedWithTheRefreshToken() {
        val refresh = account("ed@token.example")
        prefs().edit().putString("refresh_token", refresh).commit()
        open(MainActivity::class.java)
        // MainActivity.onResume renews the tokens.
        assertTrue(waitUntil { prefs().getString("refresh_token", null) != refresh })
        assertNotNull(prefs().getString("access_token", null))

        // Opens a fresh CreateTeamActivity per call, types the name and taps create.
        fun createTeam(name: String) = open(CreateTeamActivity::class.java).run {
            type(R.id.edit_text_team_name, name)
            tap(R.id.button_create)
        }
        // The API refuses the expired token (401); the authenticator logs in again and the call is retried.
        prefs().edit().putString("access_token", "expired").commit()
        createTeam("Night shift")
        // Checks the server's team list rather than the UI, so the retry must have reached the
        // API.
        assertTrue(waitUntil { "Night shift" in teamsOf("ed@token.example") })
        // The retried call leaves a new access token stored in place of the expired one.
        assertNotEquals("expired", prefs().getString("access_token", null))
        // With the refresh token refused too, the call fails instead of retrying.
        prefs().edit().putString("access_token", "expired").putString("refresh_token", "revoked").commit()
        createTeam("Day shift")
        // The failure shows as the create-team error dialog, matched by its string resource.
        assertTrue(dialogShows(app().getString(R.string.reports_create_team_error_dialog_title)))
        // Only the first team exists, so the refused call was not retried.
        assertEquals(listOf("Night shift"), teamsOf("ed@token.example"))
    }

    @Test
    fun registerWithTheMarketingOptIn() {
        fun register(email: String, news: Boolean) = open(RegisterActivity::class.java).apply {
            type(R.id.first_name_text, "Fay")
            type(R.id.last_name_text, "Lund")
            type(R.id.email_text, email)
            type(R.id.password_text, PW)
            type(R.id.company_text, "Acme")
            // The news checkbox decides the marketing answer sent with registration: checked gives
            // "Yes", unchecked "No".
            findViewById<CheckBox>(R.id.news_checkbox).isChecked = news
            // Privacy consent is always ticked here, so other fields decide whether create is
            // enabled.
            findViewById<CheckBox>(R.id.privacy_checkbox).isChecked = true
        }
        val malformed = register("fay@", true)
        assertFalse(malformed.findViewById<View>(R.id.create_btn).isEnabled)
        assertEquals("Enter a valid email address", malformed.findViewById<TextInputLayout>(R.id.email_layout).error)
        // Without an email address there is no account to register.
        assertFalse(register("", true).findViewById<View>(R.id.create_btn).isEnabled)

        val fay = register("fay@reg.example", true)
        fay.tap(R.id.create_btn)
        val verify = started(fay)
        assertEquals(ValidateEmailActivity::class.java.name, verify.opens())
        // The verification screen gets the registered address as an extra.
        assertEquals("fay@reg.example", verify.getStringExtra("registered_email"))
        assertNotNull(StubServer.lastCode("fay@reg.example"))
        // The marketing record may arrive after the screen change, so it is polled for.
        assertTrue(waitUntil { StubServer.marketing("fay@reg.example") != null })
        assertEquals("Yes", StubServer.marketing("fay@reg.example")["doMarketing"].asString)

        register("gus@reg.example", false).tap(R.id.create_btn)
        assertTrue(waitUntil { StubServer.marketing("gus@reg.example") != null })
        assertEquals("No", StubServer.marketing("gus@reg.example")["doMarketing"].asString)

        // An address whose account is already confirmed is refused.
        account("hal@reg.example")
        // account has already confirmed hal, so registering the address again shows the failure
        // dialog.
        register("hal@reg.example", false).tap(R.id.create_btn)
        assertTrue(dialogShows("Registration failed"))
    }

    @Test
    fun verifyEmailWithTheMailedCode() {
        api("register", """{"email":"ivy@verify.example","password":"$PW","givenName":"Ivy","surname":"Berg"}""")
        val code = StubServer.lastCode("ivy@verify.example")!!
        val context: Context = app()
        val verify = open(ValidateEmailActivity::class.java, ValidateEmailActivity.newIntent(context, "ivy@verify.example"))
        assertFalse(verify.findViewById<View>(R.id.verify_btn).isEnabled)
        // Picks a six-digit code that differs from the mailed one, whatever it is, so the
        // wrong-code path always runs.
        verify.type(R.id.code_text, if (code == "123456") "654321" else "123456")
        verify.tap(R.id.verify_btn)
        assertTrue(dialogShows("Incorrect code"))

        // Counting mails first shows that resend sends exactly one new mail.
        val mails = StubServer.outbox().size
        verify.tap(R.id.resend_btn)
        assertTrue(waitUntil { StubServer.outbox().size == mails + 1 })
        // Uses the newest code, since resend may have issued a new one.
        verify.type(R.id.code_text, StubServer.lastCode("ivy@verify.example")!!)
        verify.tap(R.id.verify_btn)
        val success = started(verify)
        assertEquals(ValidateEmailSuccessActivity::class.java.name, success.opens())
        open(ValidateEmailSuccessActivity::class.java, success).let {
            it.tap(R.id.login_btn)
            assertEquals(LoginActivity::class.java.name, started(it).opens())
        }
        // A login that returns "data" shows the account is now confirmed.
        assertNotNull(login("ivy@verify.example")["data"])
    }

    @Test
    fun forgotPasswordSetsANewOneAndLogsIn() {
        account("jo@password.example", "Crew")
        val login = open(LoginActivity::class.java)
        login.tap(R.id.button_forgot_password)
        val resetRequest = started(login)
        val reset = open(ResetPasswordActivity::class.java, resetRequest)
        // An address without a full domain keeps the send button disabled.
        reset.type(R.id.edit_email, "jo@password")
        assertFalse(reset.findViewById<View>(R.id.button_send_code).isEnabled)
        reset.type(R.id.edit_email, "jo@password.example")
        reset.tap(R.id.button_send_code)
        val updateRequest = started(reset)
        val code = StubServer.lastCode("jo@password.example")!!

        val update = open(UpdatePasswordActivity::class.java, updateRequest)
        // A code different from the mailed one is refused, and the update screen stays open.
        update.type(R.id.edit_code, if (code == "123456") "654321" else "123456")
        update.type(R.id.edit_password, "New-secret-9")
        update.tap(R.id.button_update_and_log_in)
        assertTrue(dialogShows("Incorrect code"))
        update.type(R.id.edit_code, code)
        update.tap(R.id.button_update_and_log_in)
        assertTrue(waitUntil { update.isFinishing })

        // Passes the update's result to the reset screen, which finishes in turn; its result is
        // then passed to login.
        shadowOf(reset).receiveResult(updateRequest, shadowOf(update).resultCode, shadowOf(update).resultIntent)
        assertTrue(reset.isFinishing)
        shadowOf(login).receiveResult(resetRequest, shadowOf(reset).resultCode, shadowOf(reset).resultIntent)
        // After the password is updated, login goes on to MainActivity instead of asking for
        // credentials again.
        assertEquals(MainActivity::class.java.name, started(login).opens())
        // login still sends the old password, which the server now refuses, so reading the answer
        // throws IOException.
        assertTrue(runCatching { login("jo@password.example") }.exceptionOrNull() is IOException)
    }

    @Test
    fun logOutFromTheMoreTab() {
        val main = moreTab(account("lou@out.example", "Crew"))
        assertTrue(shows(main, "Crew"))
        val defaults = app().getSharedPreferences("${app().packageName}_preferences", Context.MODE_PRIVATE)
        // Logging in with a team set a default team, which logout should clear.
        assertNotNull(defaults.getString("DEFAULT_TEAM", null))
        main.tap(R.id.button_log_out)
        // The negative answer keeps the session: the access token stays stored.
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertNotNull(prefs().getString("access_token", null))

        main.tap(R.id.button_log_out)
        assertTrue(dialogShows("Do you want to log out?"))
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertNull(prefs().getString("access_token", null))
        assertNull(prefs().getString("refresh_token", null))
        // Logout also clears the default team from the default shared preferences, not just the
        // tokens.
        assertNull(defaults.getString("DEFAULT_TEAM", null))
        // The More tab goes back to offering login.
        assertTrue(shows(main, "Log in"))
    }

    @Test
    fun deleteAccountFromTheMoreTab() {
        val main = moreTab(account("max@delete.example"))
        main.tap(R.id.btn_delete_account)
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        // Cancelling deletion leaves the account able to log in.
        assertNotNull(login("max@delete.example")["data"])

        main.tap(R.id.btn_delete_account)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // A toast confirms the deletion; its text is polled because the server call completes
        // later.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Your account has been deleted." })
        assertNull(prefs().getString("refresh_token", null))
        // The deleted account's login is refused, so reading the answer throws IOException.
        assertTrue(runCatching { login("max@delete.example") }.exceptionOrNull() is IOException)
        assertTrue(shows(main, "Log in"))

        // The question stays up when the phone is turned, and its answer still counts.
        val turned = moreTab(account("liv@delete.example"))
        turned.tap(R.id.btn_delete_account)
        // The dialog must survive recreation, and the positive answer given to the new dialog must
        // still delete the account.
        turned.recreate()
        assertTrue(dialogShows(turned.getString(R.string.delete_account_modal_text)))
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // Polled because the deletion request completes after the answer.
        assertTrue(waitUntil { runCatching { login("liv@delete.example") }.exceptionOrNull() is IOException })
    }
}
