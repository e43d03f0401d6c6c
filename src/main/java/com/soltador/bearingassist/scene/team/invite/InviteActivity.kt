package com.soltador.bearingassist.scene.team.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltador.bearingassist.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the invite-collaborators screen for the team whose id it is started with.
 */
@AndroidEntryPoint
class InviteActivity : Hilt_InviteActivity() {

    companion object {
        /**
         * Key read back in onCreate; building the intent through newIntent is what guarantees it
         * is set.
         */
        const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"

        @JvmStatic
        fun newIntent(context: Context, teamId: String): Intent {
            return Intent(context, InviteActivity::class.java).putExtra(EXTRA_TEAM_ID, teamId)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // Only add the fragment on a fresh start; after recreation the fragment manager restores
        // the existing one.
        if (savedInstanceState == null) {
            // A missing extra becomes an empty team id rather than null, so the fragment cannot
            // tell it was absent.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content_frame,
                    InviteFragment.newInstance(intent.getStringExtra(EXTRA_TEAM_ID) ?: "")
                )
                .commit()
        }
    }
}
