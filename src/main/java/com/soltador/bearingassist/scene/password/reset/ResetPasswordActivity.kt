/*
 * Hosts the password reset screen by inflating a single-fragment layout and placing a
 * ResetPasswordFragment in its content frame; newIntent builds the explicit intent other screens
 * use to open it.
 */
package com.soltador.bearingassist.scene.password.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.content_frame,
                    ResetPasswordFragment.newInstance()
                )
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }
    }
}
