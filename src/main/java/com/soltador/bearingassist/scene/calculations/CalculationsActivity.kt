/*
 * Hosts CalculationsFragment in a single-fragment layout. newIntent stores the basic designation
 * as an extra, and onCreate passes all intent extras on as the fragment's arguments.
 */
package com.soltador.bearingassist.scene.calculations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CalculationsActivity : Hilt_CalculationsActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, basicDesignation: String): Intent {
            return Intent(context, CalculationsActivity::class.java).apply {
                // This key must match the one CalculationsFragment reads in getIntentArgs.
                putExtra("basic_bearing_designation", basicDesignation)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // After recreation the fragment manager restores the existing fragment, so adding again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content_frame,
                    CalculationsFragment.newInstance(intent.extras)
                )
                .commit()
        }
    }
}
