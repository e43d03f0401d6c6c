package com.soltador.bearingassist.ui.new_mounting

import android.app.Activity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.scene.instructions.additionalInstructions.InstructionsStepsActivity
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.login.LoginFragment
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.ui.theme.error
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Jobs 25–31: mounting reports, their positions and checklist, instructions and measurements (metric, a phone's width). */
@Config(qualifiers = "en-rGB-w411dp-h891dp")
class MountingJobsTest : AppTest() {

    /**
     * Mia's account, created once for the whole class by seed() and used by every login().
     */
    companion object {
        private const val EMAIL = "mia@example.com"
        private const val PASSWORD = "secret123"

        /**
         * Posts JSON to the stub backend. Any non-2xx answer throws with the URL, the status code
         * and the body.
         */
        private fun call(url: String, body: String, token: String? = null): JsonObject {
            // The bearer header is added only when a token is given, so register and login go
            // without one.
            val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType()))
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
            OkHttpClient().newCall(request).execute().use {
                // The body is read before the status check so that a failure message can quote it.
                val text = it.body!!.string()
                check(it.isSuccessful) { "$url: ${it.code} $text" }
                // Endpoints that answer with an empty body still yield a JsonObject, parsed from
                // "{}".
                return JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject
            }
        }

        /** Mia has a confirmed account and a team (a report's drafts are kept for members who may edit it). */
        @JvmStatic
        @BeforeClass
        fun seed() {
            // The order matters: register first, since complete needs the code the stub server
            // kept for this address.
            call("https://sso-api.example/register", """{"email":"$EMAIL","password":"$PASSWORD","givenName":"Mia","surname":"Test"}""")
            call("https://sso-api.example/register/complete", """{"username":"$EMAIL","code":"${StubServer.lastCode(EMAIL)}"}""")
            // The login answer carries the access token that team creation needs.
            val token = call("https://sso-api.example/login", """{"username":"$EMAIL","password":"$PASSWORD"}""")
                .getAsJsonObject("data").getAsJsonObject("tokens")["accessToken"].asString
            call("https://bearing-api.example/teams", """{"teamName":"Millwrights"}""", token)
        }
    }

    // An open menu asks for frame after frame; frames that move the clock themselves would never let an idle end.
    @Before
    fun framesOnTheClock() = ShadowChoreographer.setPaused(true)

    /** Logs Mia in through the login screen's user repository. */
    private fun login() {
        // The repository is taken from the live login fragment, so the session lands where the app
        // reads it.
        val activity = open(LoginActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.first { it is LoginFragment } as LoginFragment
        // getOrThrow makes a failed login fail the test at once, not later at a screen that
        // expects a user.
        runBlocking { fragment.userRepository.initiateLogin(LoginRequestData(EMAIL, PASSWORD)).getOrThrow() }
    }

    /**
     * A null bearing opens an empty report; a bearing opens the report with that bearing set.
     */
    private fun mounting(bearing: BearingModel? = null) =
        open(NewMountingActivity::class.java, NewMountingActivity.newIntent(RuntimeEnvironment.getApplication(), bearing))

    /** The nodes of the dialogs, bottom sheets and menus over [a], then of [a] itself. */
    private fun shown(a: Activity): List<SemanticsNode> {
        // Only dialogs still showing count. Activity DecorViews are skipped because nodes(a) adds
        // the activity's own nodes.
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { composeRoots(it.window!!.decorView) } +
            windows().filter { it.isShown && !it.javaClass.name.endsWith("DecorView") }.flatMap(::composeRoots)
        // Overlay nodes come first, so a first{} match prefers a menu or sheet item over screen
        // text with the same label.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) } + nodes(a)
    }

    private fun texts(a: Activity) = shown(a).map { it.texts() }

    /** Taps the first node, over the screen or on it, whose texts [match]. */
    private fun tap(a: Activity, match: (List<String>) -> Boolean) {
        // The node is looked up again after the wait, because recomposition may have replaced the
        // one that matched.
        waitUntil { shown(a).any { match(it.texts()) } }
        shown(a).first { match(it.texts()) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The condition is never true, so this only lets the screen run until the limit of 1 and
        // the tap's effects land.
        waitUntil(1) { false }
    }

    /**
     * Only a node's first text is compared, so a label that appears further down a node does not
     * match.
     */
    private fun tap(a: Activity, text: String) = tap(a) { it.firstOrNull() == text }

    /** The colour of the text that the field showing [text] draws. */
    private fun colour(a: Activity, text: String): Color {
        val layout = mutableListOf<TextLayoutResult>()
        // The action fills the list with the field's current layout.
        shown(a).first { text in it.texts() }.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        // The colour is read from the style the text was laid out with, so it is what the field
        // actually draws.
        return layout.first().layoutInput.style.color
    }

    /**
     * A node counts as disabled only when it carries the Disabled property.
     */
    private fun disabled(a: Activity, text: String) = shown(a).first { text in it.texts() }.config.contains(SemanticsProperties.Disabled)

    /** On the bearings page: searches [designation] and taps it in the results. */
    private fun pickBearing(a: Activity, designation: String) {
        type(a, "Search bearing designation", designation)
        // A result row has exactly two texts. Its second is not "Search", which rules out the
        // search field still holding the typed designation.
        tap(a) { it.size == 2 && it[0] == designation && it[1] != "Search" }
        waitUntil(2) { false }
    }

    /** Logs in and opens a new report with one position for [designation]. */
    private fun report(designation: String): Activity {
        login()
        val a = mounting()
        click(a, "Add a position")
        click(a, "Add bearing")
        pickBearing(a, designation)
        click(a, "Save")
        // Saving is done once position 1 lists the bearing.
        waitUntil { texts(a).any { it.take(2) == listOf("Bearing position 1", designation) } }
        return a
    }

    /** Job 25: a report starts from a bearing's details with that bearing, or empty; no draft is kept logged out. */
    @Test
    fun startReportForBearingOrEmpty() {
        val main = open(MainActivity::class.java)
        pickBearing(main, "6205")
        click(main, "Get instructions")
        // next() gives the activity that "Get instructions" started.
        val a = next(main) as NewMountingActivity
        waitUntil { texts(a).any { it.take(2) == listOf("6205", "Deep groove ball bearing") } }
        assertTrue(texts(a).any { it.take(2) == listOf("6205", "Deep groove ball bearing") })
        // With the bearing already set, no "Add bearing" is offered.
        assertFalse("Add bearing" in texts(a).flatten())
        a.finish()

        // No login has happened in this test, so no draft may come back.
        val empty = mounting()
        node(empty, "Add bearing")
        assertFalse("6205" in texts(empty).flatten())
        // Without a bearing the mount step leads nowhere.
        click(empty, "Mount")
        assertTrue("Add bearing" in texts(empty).flatten())
    }

    /** Job 26: a logged-in user's unsaved report comes back as a draft, which can be discarded. */
    @Test
    fun draftIsResumedOrDiscarded() {
        // Finishing a report that was never saved must leave a draft for the next opening.
        var a = report("6206")
        a.finish()
        a = mounting()
        waitUntil { "Unsaved draft" in texts(a).flatten() }
        assertTrue(texts(a).any { it.take(2) == listOf("Bearing position 1", "6206") })
        tap(a, "Discard")
        // Discarding the draft also closes the screen.
        assertTrue(a.isFinishing)

        // After the discard, a fresh report opens with neither the draft banner nor its bearing.
        a = mounting()
        node(a, "Add a position")
        assertFalse("Unsaved draft" in texts(a).flatten())
        assertFalse("6206" in texts(a).flatten())
    }

    /** Job 27: a position gets a bearing and other products; its bearing is replaced, then the position removed. */
    @Test
    fun positionsAndProducts() {
        login()
        val a = mounting()
        click(a, "Add a position")
        click(a, "Add bearing")
        pickBearing(a, "6205")
        click(a, "Add other products")
        type(a, "Designation", "LOR 45")
        // Without a manufacturer and a type the product cannot be added.
        assertTrue(disabled(a, "Add"))
        type(a, "Manufacturer", "SKF")
        click(a, "Seal")
        tap(a, "Add")
        node(a, "LOR 45")
        click(a, "Save")
        waitUntil { texts(a).any { it.take(4) == listOf("Bearing position 1", "6205", "Deep groove ball bearing", "1 other product") } }
        assertTrue(texts(a).any { it.take(4) == listOf("Bearing position 1", "6205", "Deep groove ball bearing", "1 other product") })

        // Opens position 1 through the node tagged position_designation_0.
        tap(a) { "position_designation_0" in it }
        // Opens the menu of the node tagged product_more_null, where Replace is offered.
        click(a, "product_more_null")
        tap(a, "Replace")
        pickBearing(a, "6308")
        click(a, "Save")
        tap(a, "Save")  // confirms the bearing replacement
        waitUntil { texts(a).any { it.take(2) == listOf("Bearing position 1", "6308") } }
        assertTrue(texts(a).any { it.take(2) == listOf("Bearing position 1", "6308") })

        tap(a) { "position_designation_0" in it }
        click(a, "Delete position")
        tap(a, "Delete")
        node(a, "Add a position")
        assertFalse("6308" in texts(a).flatten())
    }

    /** Job 28: checklist steps are ticked and unticked once the report has a position. */
    @Test
    fun checklist() {
        login()
        val a = mounting()
        // Without a position the steps cannot be ticked.
        node(a, "Plan")
        assertTrue(disabled(a, "Plan"))
        a.finish()

        // A report that starts with a bearing has a position, so the checklist steps can be
        // ticked.
        val b = mounting(BearingModel(designation = "6205"))
        node(b, "Plan")
        // A step's state is the second text of its node, e.g. "checkmark_button_completed".
        val state = { step: String -> texts(b).first { it.firstOrNull() == step }[1] }
        click(b, "Plan")
        click(b, "Gather")
        assertEquals("checkmark_button_completed", state("Plan"))
        assertEquals("checkmark_button_completed", state("Gather"))
        click(b, "Plan")
        assertEquals("checkmark_button_not_started", state("Plan"))
        // Inspect was never tapped, so it stays not started.
        assertEquals("checkmark_button_not_started", state("Inspect"))
    }

    /** Job 29: mounting instructions follow the filters chosen for the bearing; drive-up values for a tapered seat. */
    @Test
    fun mountingInstructions() {
        val a = mounting()
        click(a, "Add bearing")
        pickBearing(a, "6205")
        click(a, "Mount")
        click(a, "Cylindrical seat")
        click(a, "Cold mounting")
        click(a, "Interference fit on the shaft")
        click(a, "Show instructions")
        tap(a, "Mounting Preparations")
        val steps = next(a) as InstructionsStepsActivity
        // The instructions open in their own activity, so its window is searched instead of the
        // report's.
        assertTrue(waitUntil { texts(steps.window.decorView).any { "25 mm: recommended fit k5" in it } })
        a.finish()

        val b = mounting()
        click(b, "Add bearing")
        pickBearing(b, "22210 EK")
        click(b, "Mount")
        click(b, "Tapered shaft")
        click(b, "Hydraulic mounting")
        click(b, "Drive-up method")
        // A shaft bore beyond the bearing's limit is refused.
        type(b, "Bore diameter (mm)", "48")
        assertTrue(disabled(b, "Show instructions"))
        type(b, "Bore diameter (mm)", "20")
        assertFalse(disabled(b, "Show instructions"))
        click(b, "Show instructions")
        node(b, "Drive-up calculations")
        // The drive-up figures expected for a 20 mm bore: tool HMV 10E and 0.280 mm.
        assertTrue(texts(b).flatten().containsAll(listOf("HMV 10E", "0.280 mm")))
    }

    /** Job 30: dismounting instructions, for the chosen dismounting method. */
    @Test
    fun dismountingInstructions() {
        val a = mounting()
        click(a, "Add bearing")
        pickBearing(a, "6205")
        click(a, "Dismount")
        click(a, "Cylindrical seat")
        click(a, "Heat dismounting")
        // Until every filter is chosen there is nothing to show.
        assertFalse("Show instructions" in texts(a).flatten())
        click(a, "Induction heater")
        click(a, "Show instructions")
        tap(a, "Dismounting Procedures")
        val heat = (next(a) as InstructionsStepsActivity).window.decorView
        assertTrue(waitUntil { texts(heat).any { "induction heater" in it } })

        // Edit sends the filters back, and the old method's page must not carry over into the new
        // one.
        click(a, "Edit")
        click(a, "Cylindrical seat")
        click(a, "Mechanical dismounting (puller)")
        click(a, "Interference fit on the shaft")
        click(a, "Show instructions")
        tap(a, "Dismounting Procedures")
        val puller = (next(a) as InstructionsStepsActivity).window.decorView
        assertTrue(waitUntil { texts(puller).any { "Apply the puller" in it } })
        assertFalse(texts(puller).any { "induction heater" in it })
    }

    /** Job 31: housing and shaft seats get the tolerances of their diameter and class; measured values out of them show as errors. */
    @Test
    fun measurements() {
        val a = report("6205")
        click(a, "Measure")
        click(a, "Housing measurements")
        // A diameter outside the supported range is marked.
        type(a, "Diameter [mm]", "3")
        assertEquals(error, colour(a, "Supported diameter 6–2500 mm"))
        type(a, "Diameter [mm]", "62")
        assertNotEquals(error, colour(a, "Supported diameter 6–2500 mm"))
        tap(a) { it.firstOrNull() == "Tolerance class" }
        tap(a, "H7")
        click(a, "Next")
        // H7 at 62 mm gives limits 0 and +0.030, i.e. 62.000–62.030 mm. 62.01 lies inside, while
        // 62.05 lies 0.02 above.
        waitUntil { texts(a).any { it == listOf("0.030") } }
        assertTrue(texts(a).flatten().containsAll(listOf("H7", "0", "0.030")))
        type(a, "Add value [mm]", "62.01")
        type(a, "Add value [mm]", "62.05")
        assertNotEquals(error, colour(a, "62.01"))
        assertEquals(error, colour(a, "62.05"))
        click(a, "Back Icon")

        click(a, "Shaft measurements")
        type(a, "Diameter [mm]", "25")
        tap(a) { it.firstOrNull() == "Tolerance class" }
        tap(a, "k5")
        // Picks the Tolerance class field whose node holds exactly two texts, the one for the IT
        // grade chosen next.
        tap(a) { it.size == 2 && it[0] == "Tolerance class" }
        tap(a, "IT4/2")
        click(a, "Next")
        waitUntil { texts(a).any { it == listOf("0.011") } }
        // k5 at 25 mm spans +0.002 to +0.011, and the IT4/2 grade adds 0.003.
        assertTrue(texts(a).flatten().containsAll(listOf("k5", "0.002", "0.011", "IT4/2", "0.003")))
        click(a, "Back Icon")

        click(a, "Shaft blue check")
        // Line A at 90 % passes and line B at 70 % shows as an error.
        type(a, "Line A (%)", "90")
        type(a, "Line B (%)", "70")
        assertNotEquals(error, colour(a, "90"))
        assertEquals(error, colour(a, "70"))
        click(a, "Back Icon")

        // The user switches the shaft to tapered and types "1.", then "1.5", into line A's M.
        click(a, "Shaft measurements")
        click(a, "Edit")
        click(a, "Tapered")
        click(a, "Next")
        node(a, "A")
        // Looked up on every call, because each edit recomposes the field into a new node.
        val m = { nodes(a).dropWhile { it.texts() != listOf("A") }[1] }  // the field after line A's letter
        // The field is set directly, since it has no text yet to find it by.
        m().config[SemanticsActions.SetText].action!!(AnnotatedString("1."))
        waitUntil(1) { false }
        // A trailing decimal point is kept as typed, so the user can go on to "1.5".
        assertEquals(listOf("1."), m().texts())
        // The field is now found by the "1." it shows.
        type(a, "1.", "1.5")
        assertEquals(listOf("1.5"), m().texts())
    }
}
