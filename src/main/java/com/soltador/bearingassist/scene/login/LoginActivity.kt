/*
 * Opens the login screen. onCreate sets a single-fragment layout and adds a LoginFragment to its
 * content frame, and newIntent builds the Intent that other screens use to start it.
 */
package com.soltador.bearingassist.scene.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts only the login fragment, which sets the result this activity returns.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // A restored activity gets its fragment back from saved state, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, LoginFragment.newInstance())
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }
}
