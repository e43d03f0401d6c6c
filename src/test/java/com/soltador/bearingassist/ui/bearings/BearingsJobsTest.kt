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
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.camera.core.BitmapImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.google.mlkit.common.internal.MlKitInitProvider
import com.soltador.bearingassist.AppTest
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.DimensionModel
import com.soltador.bearingassist.model.tbd.RecentBearingModel
import com.soltador.bearingassist.model.view.DimensionsType
import com.soltador.bearingassist.repository.DimensionsStoreRepository
import com.soltador.bearingassist.repository.RecentBearingsRepository
import com.soltador.bearingassist.scene.calculations.CalculationsActivity
import com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel
import com.soltador.bearingassist.ui.bearings.layouts.ScannerState
import com.soltador.bearingassist.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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

    /**
     * Keeps only roots whose context unwraps, through ContextWrappers, to this test's screen.
     * Screens opened earlier in the test still own windows, and their nodes could match the same
     * texts.
     */
    private fun roots(): List<RootForTest> = windows().flatMap(::composeRoots)
        .filter { r -> generateSequence((r as View).context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === screen }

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
        // A failed wait lists every text shown, to show what the screen held instead.
        return found ?: error("no node shows ${texts.toList()} in ${shown()}")
    }

    /** Taps the clickable node showing all [texts] (a result row shows its designation and description). */
    private fun tap(vararg texts: String) {
        // Only clickable nodes count, so for a row it is the row that is tapped, not a text inside
        // it.
        find(*texts) { SemanticsActions.OnClick in it.config }.second.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(1) { false }
    }

    /** Taps [link] inside a text (ClickableText takes touches, not a click action). */
    private fun tapLink(link: String) {
        // With no texts given, any node qualifies, and the filter picks the one whose text
        // contains [link].
        val (root, node) = find { n -> n.texts().any { link in it } }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The box of the character one past the link's first lies inside the link, away from its
        // left edge.
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.text.indexOf(link) + 1)
        // The node's position plus the box centre gives the point in the root view's coordinates,
        // which is where the touch events go.
        val at = node.positionInRoot + box.center
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same time and point make a tap that ClickableText takes.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0))
        }
        waitUntil(1) { false }
    }

    /** The designations of the bearing rows shown (a row shows a designation and a description). */
    private fun rows() = shown().filter { it.size == 2 && it[1].endsWith("bearing") }.map { it[0] }

    private fun visible(vararg texts: String) = shown().any { it.containsAll(texts.toList()) }

    /** The text fields of the open filters, in order (interval: d min, d max, D min, …). */
    private fun filterFields() = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .filter { SemanticsActions.SetText in it.config && "Search" !in it.texts() }

    private fun enter(index: Int, value: String) {
        filterFields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitUntil(1) { false }
    }

    /** The filters button of the app bar (an icon without a label). */
    private fun openFilters(activity: Activity) {
        // Takes the first clickable node without text, so an earlier icon-only control would be
        // tapped instead.
        nodes(activity).first { it.texts().isEmpty() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(1) { false }
    }

    private fun search(activity: Activity, query: String) = type(activity, node(activity, "Search").texts().first(), query)

    /** The view model of [type] that a destination of [activity]'s navigation keeps (per back-stack entry). */
    private fun <T : ViewModel> destinationViewModel(activity: ComponentActivity, type: Class<T>): T {
        // Navigation keeps per-entry stores in the private field "viewModelStores" of
        // NavControllerViewModel, read here by reflection. A renamed field or class makes this
        // find nothing, and `first` below fails.
        fun all(store: ViewModelStore): List<ViewModel> = store.keys().map { store[it]!! }.flatMap { model ->
            @Suppress("UNCHECKED_CAST")
            val nested = if (model.javaClass.simpleName != "NavControllerViewModel") emptyList()
            else (model.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(model) as Map<String, ViewModelStore>).values.flatMap(::all)
            listOf(model) + nested
        }
        return type.cast(all(activity.viewModelStore).first(type::isInstance))
    }

    /** The address that [activity] next opened outside the app (other activities it started are passed over). */
    private fun viewed(activity: Activity): String? {
        var started: Intent? = null
        // Started intents are taken one by one until a VIEW one turns up or the wait ends. The
        // others are dropped.
        waitUntil(3) { shadowOf(activity).nextStartedActivity?.also { started = it }?.action == Intent.ACTION_VIEW }
        // Null when no VIEW intent was started within the wait.
        return started?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    /**
     * Writes the unit choice straight into preferences; it shows only in screens started after
     * this, which is why callers call `start()` next.
     */
    private fun metric() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.soltador.bearingassist_preferences", Context.MODE_PRIVATE)
        .edit().putString("unit_type", "METRIC").commit()
    // endregion

    /** The app's DataStores outlive a test (one sandbox runs them all): each test starts as on a first run. */
    @Before
    fun firstRun() = runBlocking<Unit> {
        // One sandbox runs every test, so the recent list is emptied and the dimension filter
        // reset to interval.
        RecentBearingsRepository(RuntimeEnvironment.getApplication()).updateRecentBearings(emptyList())
        DimensionsStoreRepository(RuntimeEnvironment.getApplication()).updateDimension(DimensionModel(DimensionsType.INTERVAL))
    }

    // Job 16: search by designation; a designation that matches nothing says so.
    @Test
    fun searchBearingsByDesignation() {
        val main = start()
        find("Search tip")
        search(main, "6205")
        find("6205-2RSH", "Deep groove ball bearing")
        assertTrue(visible("6205", "Deep groove ball bearing"))
        search(main, "nu 2")
        find("NU 205 ECP", "Cylindrical roller bearing")
        assertTrue(visible("NU 2210 ECP", "Cylindrical roller bearing"))
        assertFalse(visible("6205-2RSH", "Deep groove ball bearing"))
        search(main, "XYZ9")
        find("No bearings found")
        assertFalse(visible("NU 205 ECP", "Cylindrical roller bearing"))
    }

    // Job 18 (and 24's link on the no-match page): dimension and type filters in the chosen unit; the tab is kept.
    @Test
    fun filterByDimensionsAndType() {
        val main = start()
        openFilters(main)
        find("Dimensions [in]")
        tap("Fixed value")
        // The fixed-value tab shows three fields.
        assertEquals(3, filterFields().size)
        enter(0, "0.9843")
        enter(1, "2.0472")
        enter(1, "2.04x") // not a number: refused, the field keeps its value
        tap("Deep groove ball bearing")
        tap("Show results")
        find("6205-2RSH", "Deep groove ball bearing")
        assertEquals(listOf("6205", "6205-2RSH"), rows()) // not 6005 (47 mm outside), nor 7205 BEP (another type)

        // Metric, interval: bore 35–45 mm and width 20–23 mm, any type. The fixed tab was kept.
        metric()
        val again = start()
        openFilters(again)
        find("Dimensions [mm]")
        // Still three fields, because the fixed tab chosen in the first run was kept.
        assertEquals(3, filterFields().size)
        tap("Interval")
        // Fields 0–1 are the bore limits and 4–5 the width limits; 2–3, the outside diameter, stay
        // empty.
        enter(0, "35"); enter(1, "45"); enter(4, "20"); enter(5, "23")
        tap("Show results")
        find("NJ 308 ECP", "Cylindrical roller bearing")
        assertEquals(listOf("2208 ETN9", "6308", "7308 BECBP", "NJ 308 ECP"), rows()) // not 30308 J2/Q (25.25 mm wide)

        // Nothing in the catalogue fits: the no-match page links to the genuine-product advice (job 24).
        openFilters(again)
        enter(0, "1"); enter(1, "2")
        tap("Show results")
        find("No bearings found")
        tapLink("Learn more")
        assertEquals("https://www.vendor.example/genuine", viewed(again))
    }

    // Job 19: opened bearings become recent ones, newest first, each once.
    @Test
    fun recentBearings() {
        val main = start()
        search(main, "6000")
        tap("6000", "Deep groove ball bearing")
        find("Bearing details")
        tap("Back Icon")
        search(main, "22205")
        tap("22205 E", "Spherical roller bearing")
        find("Bearing details")
        tap("Back Icon")
        start()
        find("Recent bearings")
        assertEquals(listOf("22205 E", "6000"), rows())
        tap("6000", "Deep groove ball bearing") // opening a recent one moves it to the top
        find("Bearing details")
        tap("Back Icon")
        // Waits for the reorder before asserting it.
        waitUntil { rows() == listOf("6000", "22205 E") }
        assertEquals(listOf("6000", "22205 E"), rows())
    }

    // Job 19's rule: at most ten recent bearings, the oldest dropped.
    @Test
    fun recentBearingsKeepTen() = runBlocking {
        val repository = RecentBearingsRepository(RuntimeEnvironment.getApplication())
        var list: List<RecentBearingModel>? = null
        (1..11).forEach { list = repository.addRecentBearing(RecentBearingModel(designation = "B$it")) }
        assertEquals((11 downTo 2).map { "B$it" }, list!!.map { it.designation })
        // The list returned by the add matches the stored one.
        assertEquals(list, repository.fetchRecentBearings())
    }

    // Job 20: scan an EAN. The camera stand-in hands a frame to the analyzer; ML Kit's native decoder does
    // not load here, so the run goes on from the EAN it would decode, given to the sheet's view model.
    @Test
    fun scanBarcode() {
        // Android starts the manifest's content providers (ML Kit's among them) with the process.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.soltador.bearingassist.mlkitinitprovider")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = start()
        tap("Scan")
        find("Point the camera at the barcode on the bearing box.")
        val frame = BitmapImageProxy(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888), 0)
        assertEquals(1, ProcessCameraProvider.getInstance(main).get().deliverFrame(frame))
        val scanner = destinationViewModel(main, ScannerBottomSheetViewModel::class.java)

        scanner.searchBearingInfo("2000000099999") // no such product: the sheet stays, in error
        waitUntil { scanner.viewState.value == ScannerState.ERROR }
        assertEquals(1, scanner.errorCount.value)
        assertTrue(visible("Point the camera at the barcode on the bearing box."))

        // Waits for scanning to resume, and a little more, before the next EAN is given.
        waitUntil { scanner.viewState.value == ScannerState.SCANNING }
        waitUntil(2) { false }
        scanner.searchBearingInfo("2000000010427")
        find("Bearing details")
        find("Deep groove ball bearing")
        find("2.0472 in")

        tap("Back Icon")
        tap("Scan")
        destinationViewModel(main, ScannerBottomSheetViewModel::class.java).searchBearingInfo("2000000012032")
        find("51105")
        find("Thrust ball bearing")
        tap("Back Icon")
        find("Recent bearings")
        assertEquals(listOf("51105", "6205"), rows())
    }

    // Jobs 21 and 24: details with photo, dimensions in the unit; the full-screen photo; the More tab's genuine link.
    @Test
    fun bearingDetailsAndImages() {
        val main = start()
        search(main, "6308")
        tap("6308", "Deep groove ball bearing")
        find("Bearing details")
        listOf("1.5748 in", "3.5433 in", "0.9055 in", "11000 r/min").forEach { find(it) }
        tap() // the photo, the first clickable node without text
        find("Image")
        tap("Back Icon")
        find("Bearing details")

        metric()
        val metric = start()
        search(metric, "6000")
        tap("6000", "Deep groove ball bearing")
        listOf("10 mm", "26 mm", "8 mm", "34000 r/min").forEach { find(it) }

        // Job 24: the More tab's link to the genuine-product page. (The scanner sheet's link is not tapped:
        // Material's bottom sheets stay at their hidden offset under Robolectric, below the window.)
        tap("Back Icon")
        tap("More")
        var button: View? = null
        waitUntil { metric.findViewById<View>(R.id.button_detect_fake_skf_products)?.also { button = it } != null }
        (button as ViewGroup).getChildAt(0).performClick() // a SectionItem takes its clicks on its row
        assertEquals("https://www.bearings.example/genuine", viewed(metric))
    }

    // Job 21's error path: details that cannot be loaded go back with the error.
    @Test
    fun bearingDetailsUnavailable() {
        val main = start()
        search(main, "6205")
        find("6205-2RSH", "Deep groove ball bearing")
        // Stopped only after the results loaded, so only the details request fails. `finally`
        // restarts the server for the tests that follow.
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
        // The cast fails if the tap opened any other screen.
        val calculator = next(main) as CalculationsActivity
        waitUntil(2) { false }
        assertEquals("https://www.bearings.example/calculator/imperial?designation=6205&lang=en", loaded(calculator))

        metric()
        val metric = start()
        search(metric, "22210")
        tap("22210 EK", "Spherical roller bearing")
        tap("Remanufacture")
        // The buy and remanufacture addresses percent-encode the designation's space; the
        // calculator address below keeps it as is.
        assertEquals("https://www.vendor.example/remanufacture?designation=22210%20EK", viewed(metric))
        tap("Bearing calculator")
        assertEquals("https://www.bearings.example/calculator/metric?designation=22210 EK&lang=en", loaded(next(metric)!!))

        // The click events can arrive after the screens have moved on, so the test waits for both.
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
