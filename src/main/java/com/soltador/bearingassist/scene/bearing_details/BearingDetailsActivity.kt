/*
 * Hosts BearingDetailsFragment in a single-fragment layout and passes it the launching intent's
 * extras unchanged. newIntent builds that intent, storing each argument under a string key that
 * the fragment must read with the same name.
 */
package com.soltador.bearingassist.scene.bearing_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.ChecklistType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BearingDetailsActivity : Hilt_BearingDetailsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, BearingDetailsFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            designation: String? = null,
            checklist: HashMap<ChecklistType, Boolean>? = null,
            reportId: String? = null,
            teamId: String? = null,
            reportBearingId: String? = null,
            navigationFlow: BearingDetailsFlow,
            isInViewMode: Boolean = false
        ) = Intent(context, BearingDetailsActivity::class.java).apply {
            putExtra("bearing_designation", designation)
            // HashMap is Serializable, so it travels as a serializable extra, which matches the
            // Serializable checkList parameter of setArgs.
            putExtra("mounting_checklist", checklist)
            putExtra("report_id", reportId)
            putExtra("team_id", teamId)
            putExtra("report_bearing_id", reportBearingId)
            putExtra("ARG_NAV_FLOW", navigationFlow)
            putExtra("ARG_IS_VIEW_MODE", isInViewMode)
        }
    }
}
