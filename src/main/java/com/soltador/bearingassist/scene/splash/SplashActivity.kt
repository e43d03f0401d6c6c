package com.soltador.bearingassist.scene.splash

import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Launcher activity; hosts only the splash fragment, which decides where the app starts.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must contain content_frame, the container the splash fragment is added to
        // below.
        setContentView(R.layout.activity_single_fragment)

        // On recreation the fragment manager restores the existing fragment, so adding here again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, SplashFragment.newInstance())
                .commit()
        }
    }
}
