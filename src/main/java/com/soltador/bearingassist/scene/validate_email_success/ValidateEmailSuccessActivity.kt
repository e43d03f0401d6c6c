/*
 * Hosts ValidateEmailSuccessFragment in the shared single-fragment layout and gives callers
 * newIntent to start it.
 */
package com.soltador.bearingassist.scene.validate_email_success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltador.bearingassist.R

class ValidateEmailSuccessActivity: AppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, ValidateEmailSuccessActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, ValidateEmailSuccessFragment.newInstance())
                .commit()
    }

}
