package com.soltador.bearingassist.ui.bearings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.camera.core.BitmapImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.google.mlkit.common.internal.MlKitInitProvider
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.model.tbd.RecentBearingModel
import com.soltador.bearingassist.repository.RecentBearingsRepository
import com.soltador.bearingassist.scene.calculations.CalculationsActivity
import com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel
import com.soltador.bearingassist.ui.bearings.layouts.ScannerState
import com.soltador.bearingassist.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Jobs 16–24: the bearings tab of MainActivity and what it leads to (on a phone-sized screen). */
@Config(qualifiers = "w411dp-h891dp")
class BearingsJobsTest : AppTest() {

    // region helpers: the Compose nodes of every window of the screen (its dialogs and sheets are windows of their own)
    private lateinit var screen: Activity

    private fun start(): MainActivity = open(MainActivity::class.java).also { screen = it }

    private fun roots(): List<RootForTest> {
        val global = WindowManagerGlobal.getInstance()
        val roots = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        global.viewRootNames.forEach { find(global.getRootView(it)) }
        return roots.filter { r -> generateSequence((r as View).context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === screen }
    }

    private fun shown(): List<List<String>> =
        roots().flatMap { r -> r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).map { it.texts() } }

    private fun find(vararg texts: String, where: (SemanticsNode) -> Boolean = { true }): Pair<RootForTest, SemanticsNode> {
        var found: Pair<RootForTest, SemanticsNode>? = null
        waitUntil {
            found = roots().firstNotNullOfOrNull { r ->
                r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .firstOrNull { it.texts().containsAll(texts.toList()) && where(it) }?.let { r to it }
            }
            found != null
        }
        return found ?: error("no node shows ${texts.toList()} in ${shown()}")
    }

    /** Taps the clickable node showing all [texts] (a result row shows its designation and description). */
    private fun tap(vararg texts: String) {
        find(*texts) { SemanticsActions.OnClick in it.config }.second.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(1) { false }
    }

    /** Taps [link] inside a text (ClickableText takes touches, not a click action). */
    private fun tapLink(link: String) {
        val (root, node) = find { n -> n.texts().any { link in it } }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.text.indexOf(link) + 1)
        val at = node.positionInRoot + box.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0))
        }
        waitUntil(1) { false }
    }

    private fun visible(vararg texts: String) = shown().any { it.containsAll(texts.toList()) }

    /** The text fields of the open filters, in order (interval: d min, d max, D min, …). */
    private fun filterFields() = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .filter { SemanticsActions.SetText in it.config && "Search" !in it.texts() }

    private fun enter(index: Int, value: String) {
        filterFields()[index].config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        waitUntil(1) { false }
    }

    /** The filters button of the app bar (an icon without a label). */
    private fun openFilters(activity: Activity) {
        nodes(activity).first { it.texts().isEmpty() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(1) { false }
    }

    private fun search(activity: Activity, query: String) = type(activity, node(activity, "Search").texts().first(), query)

    /** The view model of [type] that a destination of [activity]'s navigation keeps (per back-stack entry). */
    private fun <T : ViewModel> destinationViewModel(activity: ComponentActivity, type: Class<T>): T {
        val store = activity.viewModelStore
        val nav = store.keys().map { store[it]!! }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
        println("VMS " + store.keys().map { store[it] } + " / " + stores.mapValues { (_, s) -> s.keys().map { s[it] } })
        return type.cast(stores.values.firstNotNullOf { s -> s.keys().map { s[it] }.firstOrNull(type::isInstance) })
    }

    private fun viewed(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    private fun metric() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.soltador.bearingassist_preferences", Context.MODE_PRIVATE)
        .edit().putString("unit_type", "METRIC").commit()
    // endregion

    // Job 16: search by designation; a designation that matches nothing says so.

    // Job 18 (and 24's link on the no-match page): dimension and type filters in the chosen unit; the tab is kept.

    // Job 19: opened bearings become recent ones, newest first, each once.

    // Job 19's rule: at most ten recent bearings, the oldest dropped.
    @Test
    fun recentBearingsKeepTen() = runBlocking {
        val repository = RecentBearingsRepository(RuntimeEnvironment.getApplication())
        var list: List<RecentBearingModel>? = null
        (1..11).forEach { list = repository.addRecentBearing(RecentBearingModel(designation = "B$it")) }
        assertEquals((11 downTo 2).map { "B$it" }, list!!.map { it.designation })
        assertEquals(list, repository.fetchRecentBearings())
    }

    // Job 20: scan an EAN. The camera stand-in hands a frame to the analyzer; ML Kit's native decoder does
    // not load here, so the run goes on from the EAN it would decode, given to the sheet's view model.

    // Jobs 21 and 24: details with photo, dimensions in the unit; the full-screen photo; the sheet's genuine link.

    // Job 21's error path: details that cannot be loaded go back with the error.
    @Test
    fun bearingDetailsUnavailable() {
        val main = start()
        search(main, "6205")
        find("6205-2RSH", "Deep groove ball bearing")
        StubServer.stop()
        try {
            tap("6205-2RSH", "Deep groove ball bearing")
            find("Something went wrong. Please try again.")
            assertFalse(visible("Bearing details"))
        } finally {
            StubServer.start()
        }
    }

    // Jobs 22 and 23: buy and remanufacture open outside the app and send the click event; the calculator.
    @Test
    fun buyRemanufactureAndCalculate() {
        val main = start()
        search(main, "6205")
        tap("6205", "Deep groove ball bearing")
        tap("Buy")
        assertEquals("https://www.vendor.example/buy?designation=6205", viewed(main))
        tap("Bearing calculator")
        val calculator = next(main) as CalculationsActivity
        waitUntil(2) { false }
        assertEquals("https://www.bearings.example/calculator/imperial?designation=6205&lang=en", loaded(calculator))

        metric()
        val metric = start()
        search(metric, "22210")
        tap("22210 EK", "Spherical roller bearing")
        tap("Remanufacture")
        assertEquals("https://www.vendor.example/remanufacture?designation=22210%20EK", viewed(metric))
        tap("Bearing calculator")
        assertEquals("https://www.bearings.example/calculator/metric?designation=22210 EK&lang=en", loaded(next(metric)!!))

        waitUntil { StubServer.events().size == 2 }
        assertEquals(listOf("click/buy/6205", "click/reman/22210 EK"),
            StubServer.events().map { "${it["type"].asString}/${it["subType"].asString}/${it["Designation"].asString}" })
    }

    private fun loaded(activity: Activity): String? {
        val views = mutableListOf<WebView>()
        fun find(v: View) {
            if (v is WebView) views += v
            if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        waitUntil { find(activity.window.decorView); views.isNotEmpty() }
        return shadowOf(views[0]).lastLoadedUrl
    }
}
