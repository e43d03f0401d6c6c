/*
 * Shows the language settings screen inside a single-fragment layout, and newIntent builds the
 * intent that opens it.
 */
package com.soltador.bearingassist.scene.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltador.bearingassist.R

/**
 * Hosts only the language settings fragment.
 */
class LanguageSettingsActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, LanguageSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.content_frame, LanguageSettingsFragment())
                .commit()
        }
    }
}
