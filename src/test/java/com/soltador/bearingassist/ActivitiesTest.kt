/*
 * Starts every activity the manifest declares under Robolectric and checks that each ends up with
 * a content view. Activities that need extras get them from their own newIntent helpers, matched
 * to manifest entries by class name. The rest get a plain intent. Failures are collected rather
 * than thrown, so one run reports every broken activity at once.
 */
package com.soltador.bearingassist

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsActivity
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsFlow
import com.soltador.bearingassist.scene.calculations.CalculationsActivity
import com.soltador.bearingassist.scene.instructions.additionalInstructions.InstructionsStepsActivity
import com.soltador.bearingassist.scene.instructions.image.ImageViewerActivity
import com.soltador.bearingassist.scene.password.update.UpdatePasswordActivity
import com.soltador.bearingassist.scene.team.invite.InviteActivity
import com.soltador.bearingassist.scene.validate_email.ValidateEmailActivity
import com.soltador.bearingassist.ui.new_mounting.NewMountingActivity
import com.soltador.bearingassist.ui.shared.temp.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Each activity of the manifest opens as the app starts it, with its layout and theme. */
class ActivitiesTest : AppTest() {

    @Test
    fun everyActivityOfTheManifestOpens() {
        val context = RuntimeEnvironment.getApplication()
        // The ones that take arguments get them as their callers give them.
        val intents = listOf(
            BearingDetailsActivity.newIntent(context, "6205", navigationFlow = BearingDetailsFlow.BEARINGS),
            CalculationsActivity.newIntent(context, "6205"),
            ImageViewerActivity.newIntent(context, "https://images.vendor.example/6205.png", "6205", false),
            InstructionsStepsActivity.newIntent(context, "Mounting", arrayListOf()),
            InviteActivity.newIntent(context, "team-1"),
            NewMountingActivity.newIntent(context, null),
            Intent(context, PdfViewerActivity::class.java).putExtra("url", "https://gateway.example/none.pdf"),
            UpdatePasswordActivity.newIntent(context, "ann@example.com"),
            ValidateEmailActivity.newIntent(context, "ann@example.com")
        ).associateBy { it.component!!.className }
        val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // Pins the manifest: adding or removing an activity fails here until the number is
        // updated.
        assertEquals(28, activities.size)
        val failed = activities.mapNotNull { info ->
            val intent = intents[info.name] ?: Intent().setClassName(context, info.name)
            runCatching {
                val activity = open(Class.forName(info.name).asSubclass(Activity::class.java), intent)
                // A content view with no child means no layout or Compose content was set.
                assertTrue(info.name, activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).childCount > 0)
                activity.finish()
            }.exceptionOrNull()?.let { "${info.name}: $it" }
        }
        // Comparing against an empty list puts every collected failure, as class name and
        // exception, into the assertion message.
        assertEquals(emptyList<String>(), failed)
    }
}
