package com.soltador.bearingassist

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * Base of the app's tests: the manifest's App under Robolectric, its hosts pointed at the stub backend,
 * which runs in this process for each test class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubServer.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubServer.stop()
    }

    // Compose's UI dispatcher is one per sandbox. A dispatch it had posted when the last test ended went with Robolectric's
    // reset of the looper and choreographer, and it posts none while one is pending: Compose would run nothing more.
    @Before
    fun composeDispatcher() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // These fields are private to AndroidUiDispatcher; if a Compose update renames one,
        // getDeclaredField throws here.
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(ui)
        // Re-posts the pending dispatch on the path it was waiting on, so the flag and the queue
        // agree again.
        if (field("scheduledTrampolineDispatch").getBoolean(ui)) (field("handler").get(ui) as Handler).post(callback as Runnable)
        if (field("scheduledFrameDispatch").getBoolean(ui)) ui.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /**
     * On a phone Retrofit answers callbacks on the main thread; it decides so from java.vm.name once
     * per class loader, which under Robolectric is not "Dalvik".
     */
    @Before
    fun retrofitCallbacksOnMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Class.forName initialises retrofit2.Platform, which is when it reads the name; the real
        // value is restored even if that throws.
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    /**
     * Runs the main looper, its clock moving on with the real one, and lets background work (network,
     * IO dispatcher) finish, until [done] holds.
     */
    fun waitUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
        // Bounded by wall time, because network and IO threads run on the real clock, not
        // Robolectric's.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Moves the paused main looper 20 ms on and runs what falls due, so delayed posts fire
            // at about real pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            // Gives background threads time to post their results.
            Thread.sleep(20)
        }
        // Times out with false rather than throwing: callers assert on it, and waitUntil(n) {
        // false } just lets n seconds run.
        return false
    }

    /** Opens [intent]'s activity as the system would. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Follows the activity that [from] started, if any. */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { intent ->
        open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** The Compose roots in [view] and its descendants, parents first. */
    fun composeRoots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** The root views of every window (the activities', dialogs', sheets', menus'), in the order they were added. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }

    /** The Compose nodes that [activity] shows, merged as a user sees them (Compose's ui-test is not served). */
    fun nodes(activity: Activity): List<SemanticsNode> =
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** A node's texts: its text, editable text and content description. */
    fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    /** The first node showing [text], waiting for it to appear. */
    fun node(activity: Activity, text: String): SemanticsNode {
        var found: SemanticsNode? = null
        waitUntil { nodes(activity).firstOrNull { text in it.texts() }.also { found = it } != null }
        // The message lists every text shown, to see what was on screen instead.
        return found ?: error("no node shows \"$text\" in ${nodes(activity).flatMap { it.texts() }}")
    }

    /** Clicks the node showing [text], as a tap would. */
    fun click(activity: Activity, text: String) {
        // The double bang fails at once on a node that has no click action.
        node(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
        // One second of UI time so the click's effects settle before the caller checks them.
        waitUntil(1) { false }
    }

    /** Types [value] into the text field showing [text] (its label, placeholder or current value). */
    fun type(activity: Activity, text: String, value: String) {
        // Sets the text through semantics, as the field's own input would, firing its change
        // handling.
        node(activity, text).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitUntil(1) { false }
    }

    /** A JPEG photo of one [color] in the app's cache, as a gallery or the camera hands it over. */
    fun photo(color: Int): File = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().cacheDir).also { file ->
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The colour of the pixel at the centre of [activity]'s window, as drawn. */
    fun centre(activity: Activity): Int {
        val view = activity.window.decorView
        // Samples the middle pixel, e.g. (540, 960) for a 1080 by 1920 window; a window not yet
        // laid out has zero size and createBitmap throws.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(view.width / 2, view.height / 2)
    }

    /** The texts that [view]'s visible TextViews show. */
    fun texts(view: View): List<String> = when {
        // isShown also checks ancestors, so text under a hidden parent is left out.
        !view.isShown -> emptyList()
        // Blank texts are dropped so empty labels do not show up in comparisons.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
