/*
 * Shows a Compose screen for a new mounting, optionally seeded with a bearing from the launching
 * intent. newIntent stores that bearing under EXTRA_BEARING, and onCreate reads it back as
 * NewMounting's initial bearing. A single MountingCompositionLocal is provided through
 * localMountingComposition so composables beneath share it.
 */
package com.soltador.bearingassist.ui.new_mounting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.theme.BearingDigitalTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewMountingActivity : Hilt_NewMountingActivity() {
    companion object {
        const val EXTRA_BEARING = "extra_bearing"

        @JvmStatic
        fun newIntent(context: Context, bearing: BearingModel?): Intent {
            return Intent(context, NewMountingActivity::class.java).apply {
                // The same key is read in onCreate, so a null bearing reaches NewMounting as null.
                putExtra(EXTRA_BEARING, bearing)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // remember keeps this instance across recompositions, but a recreated activity builds
            // a new one.
            val mountingCompositionLocal by remember { mutableStateOf(MountingCompositionLocal()) }

            BearingDigitalTheme {
                CompositionLocalProvider(localMountingComposition provides mountingCompositionLocal) {
                    // onBack is remembered against the activity, so the finish reference stays the
                    // same across recompositions.
                    NewMounting(
                        onBack = remember(this@NewMountingActivity) { ::finish },
                        onBackWithError = { },
                        initialBearing = intent.getParcelableExtra(EXTRA_BEARING)
                    )
                }
            }
        }
    }
}
