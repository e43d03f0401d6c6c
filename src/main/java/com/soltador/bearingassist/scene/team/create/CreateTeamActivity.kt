/*
 * Hosts the team-creation screen by inflating a single-fragment layout and placing a
 * CreateTeamFragment in its content frame; newIntent builds the intent callers use to launch it.
 */
package com.soltador.bearingassist.scene.team.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateTeamActivity : Hilt_CreateTeamActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, CreateTeamActivity::class.java)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content_frame,
                    CreateTeamFragment.newInstance()
                )
                .commit()
        }
    }
}
