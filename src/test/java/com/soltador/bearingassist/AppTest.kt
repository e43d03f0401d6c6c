package com.soltador.bearingassist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    /**
     * Runs the main looper, its clock moving on with the real one, and lets background work (network,
     * IO dispatcher) finish, until [done] holds.
     */
    fun waitUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Opens [intent]'s activity as the system would. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Follows the activity that [from] started, if any. */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { intent ->
        open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** The texts that [view]'s visible TextViews show. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
