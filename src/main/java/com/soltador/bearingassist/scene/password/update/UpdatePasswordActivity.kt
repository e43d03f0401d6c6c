/*
 * Shows the single-fragment layout and adds an UpdatePasswordFragment whose arguments are this
 * activity's intent extras; newIntent builds an intent that carries the email.
 */
package com.soltador.bearingassist.scene.password.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.scene.password.update.UpdatePasswordContract.Companion.ARG_EMAIL
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * Hosts the update password fragment; the intent extras, holding the email, become its arguments.
 */
@AndroidEntryPoint
class UpdatePasswordActivity : Hilt_UpdatePasswordActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // On recreation the fragment manager restores the fragment it already had, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.content_frame,
                    UpdatePasswordFragment.newInstance(intent.extras)
                )
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, email: String): Intent {
            val intent = Intent(context, UpdatePasswordActivity::class.java)
            // Stored under the key the fragment reads, because the whole extras bundle becomes the
            // fragment's arguments.
            intent.putExtra(ARG_EMAIL, email)
            return intent
        }
    }
}
