package com.soltador.bearingassist

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.soltador.bearingassist.scene.onboarding.OnboardingActivity
import com.soltador.bearingassist.scene.splash.SplashActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start command (README): opens the launcher activity as a phone would, follows where it routes,
 * and writes what the screen shows to target/start (screen.png and screen.txt).
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        var activity: Activity = open(SplashActivity::class.java)
        // Waits for the splash to route on or finish, then follows each further start until none
        // comes for three seconds.
        waitUntil { activity.isFinishing || next(activity)?.also { activity = it } != null }
        waitUntil(3) { next(activity)?.also { activity = it } == null }
        val window = activity.window.decorView
        // createBitmap refuses a zero size, which a window not yet laid out has.
        val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The output folder can be changed with the start.out system property.
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "screen.txt").writeText(activity.javaClass.name + "\n" + texts(window).joinToString("\n") + "\n")
        // On a first start the app opens onboarding.
        assertTrue(activity is OnboardingActivity)
    }
}
