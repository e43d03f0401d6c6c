/*
 * Hosts the scan screen: on first creation it adds a ScanFragment that carries the launch extras.
 * When a bearing is found, it returns the designation to the caller as an OK result and finishes.
 * newIntent builds the launch intent with the search flag.
 */
package com.soltador.bearingassist.scene.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment. Adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, ScanFragment.newInstance(intent.extras), null)
                .commit()
        }
    }

    /**
     * ScanFragment calls this when it has no back callback. The caller reads the designation under
     * DATA_DESIGNATION.
     */
    fun bearingFound(designation: String) {
        val extras = Intent()
        extras.putExtra(ScanContract.DATA_DESIGNATION, designation)
        setResult(Activity.RESULT_OK, extras)
        finish()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, shouldShowSearch: Boolean): Intent {
            return Intent(context, ScanActivity::class.java).apply {
                putExtra(ScanContract.ARG_SHOULD_SHOW_SEARCH, shouldShowSearch)
            }
        }
    }
}
