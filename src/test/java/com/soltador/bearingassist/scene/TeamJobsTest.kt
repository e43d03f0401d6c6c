/*
 * Covers team creation, invitations by mail, accepting invitations, and managing teams and the
 * default team, with Robolectric driving the app against StubServer. Top-level helpers build
 * confirmed accounts and teams by posting to the SSO, team and invite hosts, then log in through
 * the real login screen and return the screen it routes to. Invitations are checked through the
 * subjects in StubServer's outbox. Team screens built with Compose are read through their
 * semantics nodes; dialog content is reached through the dialog's own window.
 */
package com.soltador.bearingassist.scene

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.R
import com.soltador.bearingassist.app
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.splash.SplashActivity
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteActivity
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity
import com.soltador.bearingassist.scene.team.invite.InviteActivity
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.ui.manage_teams.ManageTeamsActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

private const val PASSWORD = "Secret-123"

/** Calls the stub backend directly, to set up accounts and teams the way another user would. */
internal fun api(url: String, body: String, token: String? = null): JsonObject {
    val c = URL(url).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.readTimeout = 15_000
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    c.outputStream.use { it.write(body.toByteArray()) }
    return JsonParser.parseString(c.inputStream.bufferedReader().readText().ifBlank { "{}" }).asJsonObject
}

/** A confirmed account that owns [teams]. Returns its access token. */
internal fun account(email: String, vararg teams: String, givenName: String = "Ann", surname: String = "Lee"): String {
    api("https://sso-api.example/register", """{"email":"$email","password":"$PASSWORD","givenName":"$givenName","surname":"$surname"}""")
    api("https://sso-api.example/register/complete", """{"username":"$email","code":"${StubServer.lastCode(email)}"}""")
    val token = api("https://sso-api.example/login", """{"username":"$email","password":"$PASSWORD"}""")
        .getAsJsonObject("data").getAsJsonObject("tokens")["accessToken"].asString
    teams.forEach { api("https://bearing-api.example/teams", """{"teamName":"$it"}""", token) }
    // This token comes from the login made before the teams were created.
    return token
}

/** Logs in on the login screen and follows where the app routes. */
internal fun AppTest.logIn(email: String): Activity {
    val login = open(LoginActivity::class.java)
    login.findViewById<EditText>(R.id.editText_email).setText(email)
    login.findViewById<EditText>(R.id.editText_password).setText(PASSWORD)
    // Clears earlier starts so the polling below only sees where this click routes.
    shadowOf(login).clearNextStartedActivities()
    login.findViewById<View>(R.id.button_login).performClick()
    var next: Activity? = null
    // Polls until next(login) yields an activity and keeps the first one found.
    assertTrue(waitUntil { next(login)?.also { next = it } != null })
    return next!!
}

/** Jobs 12–15: create a team, invite collaborators, accept invitations, manage teams and the default team. */
class TeamJobsTest : AppTest() {

    /** The node showing [text] in the dialog in front, a window that AppTest.nodes does not look into. */
    private fun inDialog(text: String): SemanticsNode {
        // Gives the dialog's composition a pause before its nodes are read.
        waitUntil(1) { false }
        return composeRoots(ShadowDialog.getLatestDialog().window!!.decorView)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.first { text in it.texts() }
    }

    /**
     * The subjects of every mail sent to the address, in outbox order.
     */
    private fun invitesTo(email: String) = StubServer.outbox().filter { it.to == email }.map { it.subject }

    @Test
    fun createTeamThenInviteCollaborators() {
        account("ann@corp.example")
        // Ann owns no team, so login routes to team creation; the cast fails the test otherwise.
        val create = logIn("ann@corp.example") as CreateTeamActivity
        val name = create.findViewById<EditText>(R.id.edit_text_team_name)
        val button = create.findViewById<View>(R.id.button_create)
        // Three letters padded with spaces are not enough for the create button.
        name.setText(" abc ")
        assertFalse(button.isEnabled)
        name.setText("Line crew")
        assertTrue(button.isEnabled)
        button.performClick()
        var invite: Activity? = null
        assertTrue(waitUntil { next(create)?.also { invite = it } != null })
        assertTrue(invite is InviteActivity)

        val email = invite!!.findViewById<EditText>(R.id.editText)
        val send = invite!!.findViewById<View>(R.id.button_send)
        email.setText("bob@")
        assertFalse(send.isEnabled)
        email.setText("bob@corp.example")
        send.performClick()
        assertTrue(waitUntil { invite!!.isFinishing })
        // Exactly one invitation mail, naming the new team, reached the invitee.
        assertEquals(listOf("You are invited to the team Line crew"), invitesTo("bob@corp.example"))
    }

    @Test
    fun acceptInvitations() {
        val ann = account("ann@acc.example")
        for (name in listOf("Pump crew", "Seal crew")) {
            // Ann creates each team, then invites cid to it through the invite host.
            val team = api("https://bearing-api.example/teams", """{"teamName":"$name"}""", ann)["teamId"].asString
            api("https://enlight-api.example/teams/$team/invites", """{"emails":["cid@acc.example"]}""", ann)
        }
        // Cid also owns a team, and login still routes to the invitation screen because invites
        // are pending.
        account("cid@acc.example", "Own crew")

        val accept = logIn("cid@acc.example") as AcceptInviteActivity
        assertTrue(waitUntil { texts(accept.window.decorView).containsAll(listOf("Pump crew", "Seal crew")) })
        accept.findViewById<View>(R.id.button_get_started).performClick()
        assertTrue(waitUntil { accept.isFinishing })
        // The login the app makes after accepting brings the new teams.
        val teams = open(ManageTeamsActivity::class.java)
        // Each of the three team names must be found on the manage screen.
        listOf("Pump crew", "Seal crew", "Own crew").forEach { node(teams, it) }
    }

    @Test
    fun launcherLeavesTheTaskToTheScreenItOpens() {
        val ann = account("ann@launch.example")
        val team = api("https://bearing-api.example/teams", """{"teamName":"Gear crew"}""", ann)["teamId"].asString
        api("https://enlight-api.example/teams/$team/invites", """{"emails":["cid@launch.example"]}""", ann)
        account("cid@launch.example", "Own crew")
        val refresh = api("https://sso-api.example/login", """{"username":"cid@launch.example","password":"$PASSWORD"}""")
            .getAsJsonObject("data").getAsJsonObject("tokens")["refreshToken"].asString
        app().securedPreferences.edit().putBoolean("onboarding_info_seen", true).putString("refresh_token", refresh).commit()

        val splash = open(SplashActivity::class.java)
        var accept: Activity? = null
        assertTrue(waitUntil { next(splash)?.also { accept = it } != null })
        // The system ends a noHistory launcher once the screen it opened covers it, which leaves that screen the task's root.
        val noHistory = splash.packageManager.getActivityInfo(splash.componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0
        // Robolectric does not end the splash itself, so the accept screen's task-root state is
        // set from that flag.
        shadowOf(accept!!).setIsTaskRoot(noHistory)
        assertTrue(waitUntil { "Gear crew" in texts(accept!!.window.decorView) })
        accept!!.findViewById<View>(R.id.button_get_started).performClick()
        // With the accept screen as root, "Get started" must open MainActivity rather than just
        // finish.
        assertTrue(waitUntil { next(accept!!) is MainActivity })
    }

    @Test
    fun manageTeamsInviteAndSetDefault() {
        val dan = account("dan@mt.example", "North crew")
        val south = api("https://bearing-api.example/teams", """{"teamName":"South crew"}""", dan)["teamId"].asString
        // A member whose account has no name shows no initials.
        val fay = account("fay@mt.example", givenName = "", surname = "")
        api("https://enlight-api.example/teams/$south/invites", """{"emails":["fay@mt.example"]}""", dan)
        // Fay accepts through the API by team id, so she is already a member when dan opens the
        // screen.
        api("https://enlight-api.example/invites/accept", """{"nodes":["$south"]}""", fay)
        assertTrue(logIn("dan@mt.example") is MainActivity)
        val manage = open(ManageTeamsActivity::class.java)
        click(manage, "South crew")
        // The nameless member is listed by email address.
        node(manage, "fay@mt.example")
        click(manage, "Invite members")
        // The email field is found by its label and filled through its SetText action.
        inDialog("Email").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("eve@"))
        // An incomplete address leaves the Invite button disabled.
        assertTrue(SemanticsProperties.Disabled in inDialog("Invite").config)
        // The field is now found by the text it holds.
        inDialog("eve@").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("eve@mt.example"))
        inDialog("Invite").config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitUntil { invitesTo("eve@mt.example").isNotEmpty() })
        assertEquals(listOf("You are invited to the team South crew"), invitesTo("eve@mt.example"))

        click(manage, "Set as default")
        // Setting a default finishes the screen with RESULT_OK.
        assertTrue(manage.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
        // The default team offers no "Set as default" any more; the other one still does.
        val again = open(ManageTeamsActivity::class.java)
        click(again, "South crew")
        assertTrue(nodes(again).none { "Set as default" in it.texts() })
        // Back returns from the team's detail to the team list before the other team is opened.
        again.onBackPressedDispatcher.onBackPressed()
        click(again, "North crew")
        node(again, "Set as default")
    }
}
