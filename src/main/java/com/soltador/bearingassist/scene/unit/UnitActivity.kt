package com.soltador.bearingassist.scene.unit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity that contains the [UnitFragment].
 */
@AndroidEntryPoint
class UnitActivity : Hilt_UnitActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must provide R.id.content_frame as the container for the fragment transaction
        // below.
        setContentView(R.layout.activity_single_fragment)

        // Only on first creation; after a configuration change the fragment manager restores the
        // existing UnitFragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content_frame,
                    UnitFragment.newInstance()
                )
                .commit()
        }
    }

    companion object {
        /**
         * Generates an [Intent] to start the [UnitActivity].
         *
         * @param context current context
         *
         * @return [Intent] for the [UnitActivity]
         */
        @JvmStatic
        fun newIntent(
            context: Context
        ): Intent = Intent(context, UnitActivity::class.java)
    }
}
