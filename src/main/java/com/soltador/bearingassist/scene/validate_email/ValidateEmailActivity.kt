/*
 * Shows the email verification fragment in a single-fragment layout; newIntent puts the email
 * under the fragment's EMAIL key.
 */
package com.soltador.bearingassist.scene.validate_email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.scene.validate_email.ValidateEmailFragment.Companion.EMAIL
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the email verification fragment; the fragment reads the email from this activity's
 * intent.
 */
@AndroidEntryPoint
class ValidateEmailActivity : Hilt_ValidateEmailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, ValidateEmailFragment.newInstance(intent.extras))
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, email: String) =
            Intent(context, ValidateEmailActivity::class.java).putExtra(EMAIL, email)
    }
}
