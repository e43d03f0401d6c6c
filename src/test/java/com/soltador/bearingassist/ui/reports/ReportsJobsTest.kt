/*
 * Drives the app's Reports and Assets tabs under Robolectric against a backend seeded over HTTP.
 * The companion's seed runs once before all tests. It registers Ann and Bob, makes Ann's team
 * "Rotating" and adds Bob to it, posts thirteen reports for Ann and one for Bob, and keeps Ann's
 * token and id for tests that call the backend themselves. Each test logs in through the login
 * screen's repository (unless it checks the logged-out state), then opens MainActivity on a tab
 * and reads the screen through merged Compose semantics. Dialogs and sheets are reached through
 * windowNodes, which looks at the newest windows first.
 */
package com.soltador.bearingassist.ui.reports

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.R
import com.soltador.bearingassist.di.MountingModule
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.MountingInformation
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.login.LoginFragment
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.util.toBitmap
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Jobs 40-44: the Reports tab (browse, search, filter, open, delete) and the Assets tab (browse, create). */
@Config(qualifiers = "w400dp-h2400dp")
class ReportsJobsTest : AppTest() {

    companion object {
        private const val ANN = "ann@example.com"
        private const val BOB = "bob@example.com"
        /**
         * One password serves both accounts, both for registering them and for the app's login in
         * login().
         */
        private const val PASSWORD = "secret123"
        /**
         * A single client is shared by every backend call of the class.
         */
        private val http = OkHttpClient()
        /**
         * Set once by seed, then read by tests that create reports or fetch assets as Ann.
         */
        private lateinit var annToken: String
        private lateinit var annId: String

        /** Calls the stub backend as another client would; returns its JSON answer. */
        private fun call(method: String, url: String, body: String? = null, token: String? = null): JsonElement {
            // The JSON media type is attached only when a body is given; a null body leaves the
            // request without one, as the GET calls need.
            val request = Request.Builder().url(url).method(method, body?.toRequestBody("application/json".toMediaType()))
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
            // `use` closes the response both when the check passes and when it throws.
            http.newCall(request).execute().use {
                // The body is read before the status check, so a failed call's message carries the
                // server's own text.
                val text = it.body!!.string()
                check(it.isSuccessful) { "$method $url: ${it.code} $text" }
                // An empty answer is parsed as "{}", so calls whose answer is ignored still parse
                // without error.
                return JsonParser.parseString(text.ifEmpty { "{}" })
            }
        }

        /** Registers and confirms [email]; its access token and user id. */
        private fun account(email: String, name: String): Pair<String, String> {
            call("POST", "https://sso-api.example/register", """{"email":"$email","password":"$PASSWORD","givenName":"$name","surname":"Test"}""")
            // Completing registration needs the code the backend issued for this email, which
            // StubServer.lastCode supplies.
            call("POST", "https://sso-api.example/register/complete", """{"username":"$email","code":"${StubServer.lastCode(email)}"}""")
            val login = call("POST", "https://sso-api.example/login", """{"username":"$email","password":"$PASSWORD"}""").asJsonObject
            // The pair is (access token, user id), read from data.tokens.accessToken and
            // userInfo.user.id of the login answer.
            return login["data"].asJsonObject["tokens"].asJsonObject["accessToken"].asString to login["userInfo"].asJsonObject["user"].asJsonObject["id"].asString
        }

        /** A report as the app saves one: its team chosen, editable by its author, shared or not. */
        private fun report(token: String, author: String, team: String, title: String, date: LocalDate, shared: Boolean) {
            // The author is the only entry in editPermissions, so Ann can edit her own reports but
            // not Bob's, which opensAReportToViewAndEditsItWhenAllowed relies on.
            val model = MountingDataModel(information = MountingInformation(
                reportHeader = MountingInformation.ReportHeader(reportTitle = title, mountingDate = date),
                shareOptions = MountingInformation.ShareOptions(teamId = team, shared = shared, editPermissions = mutableListOf(author))))
            // The body is encoded with the Json that the app's MountingModule provides, so the
            // backend holds reports in the app's own format.
            call("POST", "https://gateway.example/Prod/mountings", MountingModule().provideJson().encodeToString(MountingDataModel.serializer(), model), token)
        }

        /** Ann owns twelve pump reports (the even ones shared with her team) and a valve report of today; Bob, in her team, shares a fan report. */
        @JvmStatic
        @BeforeClass
        fun seed() {
            // Each account is a fresh registration, so this runs once per class, through
            // @BeforeClass.
            val (ann, annUser) = account(ANN, "Ann")
            val (bob, bobUser) = account(BOB, "Bob")
            annToken = ann; annId = annUser
            // The team is created by Ann on one API host. The invite and its acceptance go to
            // another host, with the team id given as the accepted node.
            val team = call("POST", "https://bearing-api.example/teams", """{"teamName":"Rotating"}""", ann).asJsonObject["teamId"].asString
            call("POST", "https://enlight-api.example/teams/$team/invites", """{"emails":["$BOB"]}""", ann)
            call("POST", "https://enlight-api.example/invites/accept", """{"nodes":["$team"]}""", bob)
            // Pump 01 to Pump 12 fall on days 1 to 12 of one month. Only even i is shared, so the
            // six reports 02, 04, …, 12 are shared with the team.
            for (i in 1..12) report(ann, annUser, team, "Pump %02d".format(i), LocalDate.of(2024, 3, i), i % 2 == 0)
            // Dated today and not shared, this is the only seeded report that the "This week"
            // filter keeps.
            report(ann, annUser, team, "Valve V", LocalDate.now(), false)
            // Bob shares his report with the team, so Ann sees it. She is not in its
            // editPermissions, though, so she cannot edit it.
            report(bob, bobUser, team, "Fan of Bob", LocalDate.of(2023, 6, 1), true)
        }
    }

    /** Logs Ann in through the app's user repository, as its login screen does. */
    private fun login() {
        // The LoginFragment of the login activity supplies the repository. runBlocking waits for
        // the login, and getOrThrow makes a failed login fail the test.
        val fragment = open(LoginActivity::class.java).supportFragmentManager.fragments.first { it is LoginFragment } as LoginFragment
        runBlocking { fragment.userRepository.initiateLogin(LoginRequestData(ANN, PASSWORD)).getOrThrow() }
    }

    /**
     * [name] is a string resource whose text is clicked in the bottom navigation. Passing loggedIn
     * = false skips login, so the tab shows its logged-out state.
     */
    private fun tab(name: Int, loggedIn: Boolean = true): MainActivity {
        if (loggedIn) login()
        val activity = open(MainActivity::class.java)
        click(activity, activity.getString(name))
        return activity
    }

    /** The titles of the report rows shown. */
    private fun rows(a: Activity) = nodes(a).map { it.texts() }.filter { t -> t.any { it.startsWith("Created by") } }.map { it.first() }

    private fun shows(a: Activity, text: String) = nodes(a).any { text in it.texts() }

    /** Drags the row showing [text] quickly from its end towards its start, as a finger would. */
    private fun swipeToStart(a: Activity, text: String) {
        // The finger starts 5 px inside the row's right edge and moves left by width/12 each step,
        // 8 ms apart. After 10 steps it has travelled 10/12 of the width in 80 ms, at a fixed y.
        val bounds = node(a, text).boundsInWindow
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = MotionEvent.obtain(start, start + step * 8L, action,
            bounds.right - 5 - step * bounds.width / 12, bounds.center.y, 0).also { a.window.decorView.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
        // Waits on a condition that never holds, so the row and any dialog it opens can settle
        // before the caller reads them.
        waitUntil(2) { false }
    }

    /** The Compose nodes of every window, the last opened first (AppTest's are those of the activity's window). */
    private fun windowNodes(): List<SemanticsNode> =
        windows().reversed().filter { it.isShown }.flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** Clicks the node of the top windows that shows [text], or the first switch when [text] is null. */
    private fun clickInWindow(text: String?) {
        var found: SemanticsNode? = null
        // The predicate keeps the node it matched, so the click acts on that node without
        // searching again. With a null text, the first node carrying a toggle state is taken,
        // which is how the filter's switch is reached.
        waitUntil { windowNodes().firstOrNull { if (text == null) SemanticsProperties.ToggleableState in it.config else text in it.texts() }.also { found = it } != null }
        (found ?: error("no node shows $text in ${windowNodes().map { it.texts() }}")).config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(1) { false }
    }

    @Test
    fun browsesSearchesAndFiltersReportsTenAtATime() {
        val a = tab(R.string.reports)
        // More than ten reports are visible to Ann (her thirteen plus Bob's shared one), so the
        // first page shows ten with "Show more".
        assertTrue(waitUntil { rows(a).size == 10 } && shows(a, "Show more"))
        type(a, "Search reports", "pump")
        waitUntil(2) { false }
        // "pump" matches twelve reports, and paging still caps the first page at ten.
        assertEquals(10, rows(a).size)
        click(a, "Show more")
        assertTrue(waitUntil { rows(a).size == 12 })
        // Sorted, because the test fixes only which rows appear, not their order.
        assertEquals((1..12).map { "Pump %02d".format(it) }, rows(a).sorted())
        assertFalse(shows(a, "Show more"))
        // The field now holds "pump", so that text locates it and is replaced with "fan".
        type(a, "pump", "fan")
        assertTrue(waitUntil { rows(a) == listOf("Fan of Bob") })
        // Only mine: Bob's fan report is no longer a match.
        click(a, "Filter")
        // The null text picks the filter's first switch, which limits the list to Ann's own
        // reports.
        clickInWindow(null)
        clickInWindow("Show results")
        assertTrue(waitUntil { shows(a, "No matching reports") })
    }

    @Test
    fun opensAReportToViewAndEditsItWhenAllowed() {
        val a = tab(R.string.reports)
        type(a, "Search reports", "fan")
        click(a, "Fan of Bob")
        // Bob's report opens read-only for Ann, so no Edit action is offered.
        node(a, "You can view this report but not edit it.")
        assertFalse(shows(a, "Edit"))
        a.onBackPressedDispatcher.onBackPressed()
        // The search still holds "fan" after going back. Pump 02 is Ann's own shared report.
        type(a, "fan", "pump 02")
        click(a, "Pump 02")
        node(a, "Selected team members can edit this report.")
        // Save appears only after Edit is clicked.
        assertFalse(shows(a, "Save"))
        click(a, "Edit")
        node(a, "Save")
    }

    @Test
    fun datesAndTeamsNarrowTheReports() {
        val a = tab(R.string.reports)
        click(a, "Filter")
        clickInWindow("This week")
        clickInWindow("Show results")
        assertTrue(waitUntil { rows(a) == listOf("Valve V") })
        click(a, "Filter")
        // "All time" clears the date limit, so only the team choice narrows the next result.
        clickInWindow("All time")
        clickInWindow("0 teams selected")
        clickInWindow("Rotating")
        clickInWindow("Confirm")
        clickInWindow("Show results")
        // The result is seven: the six shared even pumps plus Bob's shared fan report. The odd
        // pumps and Valve V carry the team id but are not shared, so they drop out.
        assertTrue(waitUntil { rows(a).size == 7 })
        assertEquals(listOf("Fan of Bob") + (2..12 step 2).map { "Pump %02d".format(it) }, rows(a).sorted())
    }

    @Test
    fun deletesASwipedReportOnlyOnConfirmation() {
        // The report is created here with an empty team id, so deleting it leaves the seeded
        // reports for the other tests.
        report(annToken, annId, "", "Gearbox G", LocalDate.of(2022, 1, 1), false)
        val a = tab(R.string.reports)
        type(a, "Search reports", "gearbox")
        assertTrue(waitUntil { rows(a) == listOf("Gearbox G") })
        swipeToStart(a, "Gearbox G")
        // Cancelling the confirmation keeps the row.
        clickInWindow("Cancel")
        assertEquals(listOf("Gearbox G"), rows(a))
        swipeToStart(a, "Gearbox G")
        clickInWindow("Delete")
        assertTrue(waitUntil { rows(a).isEmpty() })
        // A new query shows the deleted report no longer matches.
        type(a, "gearbox", "gearbox g")
        assertTrue(waitUntil { shows(a, "No matching reports") })
        // Bob's report is not Ann's to delete: it does not swipe.
        type(a, "gearbox g", "fan")
        swipeToStart(a, "Fan of Bob")
        // The confirmation would open in a window of its own, so all windows are searched for it.
        assertFalse(windowNodes().any { "Delete report?" in it.texts() })
    }

    /**
     * Loose thresholds count a pixel as red even when its colour has shifted a little through
     * decoding or scaling.
     */
    private fun red(pixel: Int) = Color.red(pixel) > 150 && Color.green(pixel) < 100 && Color.blue(pixel) < 100

    @Test
    fun browsesAndCreatesTeamAssets() {
        val a = tab(R.string.bottom_navigation_assets_title)
        node(a, "Rotating")
        node(a, "Your team has no assets yet.")
        click(a, "Add")
        type(a, "Asset ID", "P-100")
        click(a, "Save")
        // Saving with only an asset id shows this toast, so the description is required too.
        assertEquals("Fill in the required fields.", ShadowToast.getTextOfLatestToast())
        type(a, "Description", "Cooling pump")
        // A red photo from the gallery, handed back as the system would, opens full size.
        click(a, "Add photo")
        clickInWindow("Choose from gallery")
        // The pick is answered by handing back the intent the activity started, with RESULT_OK and
        // a file Uri of an all-red photo.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(Color.RED))))
        click(a, "Untitled")
        // A red centre pixel confirms that the photo shown full size is the picked one.
        assertTrue(waitUntil { red(centre(a)) })
        click(a, "Back Icon")
        click(a, "Save")
        // Back on the team's assets, which now hold the new one.
        node(a, "Select asset")
        assertTrue(nodes(a).any { it.texts() == listOf("P-100", "Cooling pump") })
        // The backend keeps the photo with the asset.
        val image = call("GET", "https://bearing-api.example/assets", token = annToken).asJsonArray[0].asJsonObject["assets"].asJsonArray[0].asJsonObject["image"].asString
        // The stored document's data string is decoded back to a bitmap, and a pixel inside it
        // must still be red.
        assertTrue(red(call("GET", "https://gateway.example/Prod/documents/$image", token = annToken).asJsonObject["data"].asString.toBitmap().getPixel(200, 150)))
        click(a, "Add")
        type(a, "Asset ID", "F-7")
        type(a, "Description", "Exhaust fan")
        click(a, "Save")
        assertTrue(waitUntil { nodes(a).any { it.texts() == listOf("F-7", "Exhaust fan") } })
        // Adding F-7 leaves P-100 listed.
        assertTrue(shows(a, "P-100"))
    }

    @Test
    fun loggedOutTabsAskToLogIn() {
        // With no login, the Reports tab shows a prompt in place of its filter.
        val a = tab(R.string.reports, loggedIn = false)
        node(a, "Log in to create reports and see the reports of your teams.")
        assertFalse(shows(a, "Filter"))
        click(a, a.getString(R.string.bottom_navigation_assets_title))
        node(a, "Log in to see and create the assets of your teams.")
        assertFalse(shows(a, "Add"))
    }
}
