/*
 * Hosts the privacy policy fragment in a single-fragment layout. newIntent builds the intent that
 * opens this screen.
 */
package com.soltador.bearingassist.scene.privacy_policy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltador.bearingassist.R

/**
 * This activity displays the privacy policy fragment.
 */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one it already holds, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.content_frame, PrivacyPolicyFragment.newInstance(), null).commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, PrivacyPolicyActivity::class.java)
    }
}
