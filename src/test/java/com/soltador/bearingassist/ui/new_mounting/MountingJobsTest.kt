package com.soltador.bearingassist.ui.new_mounting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.login.LoginFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@Config(qualifiers = "en-rGB-w411dp-h891dp")
class MountingJobsTest : AppTest() {

    companion object {
        private const val EMAIL = "mia@example.com"
        private const val PASSWORD = "secret123"

        private fun call(method: String, url: String, body: String, token: String? = null): JsonObject {
            val request = Request.Builder().url(url).method(method, body.toRequestBody("application/json".toMediaType()))
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
            OkHttpClient().newCall(request).execute().use {
                val text = it.body!!.string()
                check(it.isSuccessful) { "$method $url: ${it.code} $text" }
                return JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject
            }
        }

        /** Mia has a confirmed account and a team of her own (drafts are kept for users who may edit). */
        @JvmStatic
        @BeforeClass
        fun seed() {
            call("POST", "https://sso-api.example/register", """{"email":"$EMAIL","password":"$PASSWORD","givenName":"Mia","surname":"Test"}""")
            call("POST", "https://sso-api.example/register/complete", """{"username":"$EMAIL","code":"${StubServer.lastCode(EMAIL)}"}""")
            val token = call("POST", "https://sso-api.example/login", """{"username":"$EMAIL","password":"$PASSWORD"}""")
                .getAsJsonObject("data").getAsJsonObject("tokens")["accessToken"].asString
            call("POST", "https://bearing-api.example/teams", """{"teamName":"Millwrights"}""", token)
        }
    }

    private fun login() {
        val activity = open(LoginActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.first { it is LoginFragment } as LoginFragment
        runBlocking { fragment.userRepository.initiateLogin(LoginRequestData(EMAIL, PASSWORD)).getOrThrow() }
    }

    private fun mounting(bearing: BearingModel? = null) =
        open(NewMountingActivity::class.java, NewMountingActivity.newIntent(RuntimeEnvironment.getApplication(), bearing))

    /** The nodes of [a] and of the dialogs and bottom sheets it shows. */
    private fun shown(a: Activity): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { find(it.window!!.decorView) }
        return nodes(a) + roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun dump(tag: String, a: Activity) = println("$tag " + shown(a).map { it.texts() }.filter { it.isNotEmpty() })

    /** Taps the first node, of the screen or its dialogs, whose texts [match]. */
    private fun tap(a: Activity, match: (List<String>) -> Boolean) {
        waitUntil { shown(a).any { match(it.texts()) } }
        shown(a).first { match(it.texts()) }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(1) { false }
    }

    private fun tap(a: Activity, text: String) = tap(a) { text in it }

    private fun pickBearing(a: Activity, designation: String) {
        type(a, "Search bearing designation", designation)
        val result = { t: List<String> -> t.size == 2 && t[0] == designation && t[1] != "Search" }
        waitUntil { nodes(a).any { result(it.texts()) } }
        tap(a, result)
        waitUntil(2) { false }
    }

    /** Logs in and opens a report with one position for [designation]. */
    private fun report(designation: String): Activity {
        login()
        val a = mounting()
        click(a, "Add a position")
        click(a, "Add bearing")
        pickBearing(a, designation)
        click(a, "Save")
        waitUntil(2) { false }
        return a
    }

    private fun errors(a: Activity) = shown(a).filter { it.config.getOrNull(SemanticsProperties.Error) != null }.map { it.texts() }

    @Test
    fun exploreShaft() {
        val a = report("6205")
        click(a, "Measure")
        click(a, "Shaft measurements")
        dump("NODES1", a)
        type(a, "Diameter [mm]", "25")
        waitUntil(2) { false }
        tap(a) { "Tolerance class" in it }
        tap(a, "k5")
        click(a, "Next")
        waitUntil(3) { false }
        dump("NODES2", a)
        type(a, "Add value [mm]", "25.005")
        dump("NODES3", a)
        println("ERRORS3 " + errors(a))
        type(a, "Add value [mm]", "25.05")
        dump("NODES4", a)
        println("ERRORS4 " + errors(a))
    }

    @Test
    fun exploreTapered() {
        val a = report("22210 EK")
        click(a, "Measure")
        click(a, "Shaft measurements")
        dump("NODES1", a)
        click(a, "Tapered")
        dump("NODES2", a)
        click(a, "Next")
        waitUntil(3) { false }
        dump("NODES3", a)
        click(a, "Back Icon")
        waitUntil(2) { false }
        click(a, "Shaft blue check")
        dump("NODES4", a)
    }

    @Test
    fun exploreMountTapered() {
        val a = report("22210 EK")
        click(a, "Mount")
        dump("NODES1", a)
        click(a, "Tapered shaft")
        click(a, "Hydraulic mounting")
        click(a, "Drive-up method")
        dump("NODES2", a)
        type(a, "Bore diameter (mm)", "20")
        tap(a) { it.firstOrNull() == "Shaft material" }
        dump("NODES2b", a)
        click(a, "Show instructions")
        waitUntil(3) { false }
        dump("NODES3", a)
    }

    @Test
    fun exploreDismount() {
        val a = report("6205")
        click(a, "Dismount")
        dump("NODES1", a)
        click(a, "Cylindrical seat")
        click(a, "Heat dismounting")
        click(a, "Induction heater")
        click(a, "Show instructions")
        waitUntil(3) { false }
        dump("NODES2", a)
        tap(a) { it.firstOrNull() == "Dismounting Procedures" }
        waitUntil(2) { false }
        val steps = next(a)
        println("NEXT " + steps + " " + steps?.let { texts(it.window.decorView) })
    }
}
