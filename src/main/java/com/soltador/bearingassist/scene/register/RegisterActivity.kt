/*
 * Hosts the register fragment in a single-fragment layout and is marked for Hilt injection.
 * newIntent builds the intent that other screens use to open it.
 */
package com.soltador.bearingassist.scene.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * This activity displays the register scene with the register fragment.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // A null bundle means a fresh start. When the activity is restored from saved state, the
        // existing register fragment comes back on its own and is not added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.content_frame, RegisterFragment.newInstance(), null).commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, RegisterActivity::class.java)
    }
}
