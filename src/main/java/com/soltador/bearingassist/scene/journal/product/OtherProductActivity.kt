/*
 * Hosts the other-product fragment in the single-fragment layout; whoever launches it gets the
 * entered product back as the activity result that the fragment sets.
 */
package com.soltador.bearingassist.scene.journal.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltador.bearingassist.R

/**
 * This class is a container for displaying an other product fragment.
 */
class OtherProductActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_fragment)

        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, OtherProductFragment.newInstance())
                    .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, OtherProductActivity::class.java)
        }
    }
}
