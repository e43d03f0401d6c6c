/*
 * Shows the bearing search screen: on first creation it adds a BearingsFragment to the content
 * frame, passing on the intent extras that newIntent fills with the scan-flow flag.
 */
package com.soltador.bearingassist.scene.bearing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the bearing search screen.
 */
@AndroidEntryPoint
class SearchBearingActivity : Hilt_SearchBearingActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, startedFromScanFlow: Boolean): Intent {
            return Intent(context, SearchBearingActivity::class.java)
                .apply { putExtra("started-from-scan", startedFromScanFlow) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // Skipped after a restore, since the fragment manager recreates the added fragment itself
        // and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, BearingsFragment.newInstance(intent.extras)).commit()
        }
    }
}
