/*
 * Shows either one team's details or the list of teams, inside the app theme, depending on whether
 * the launching intent carries a Team; newIntent builds an intent with no extra, so it always
 * opens the list.
 */
package com.soltador.bearingassist.ui.manage_teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsScreen
import com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsList
import com.soltador.bearingassist.ui.theme.BearingDigitalTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ManageTeamsActivity : Hilt_ManageTeamsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BearingDigitalTheme {
                // Read under the "TEAM_EXTRA" key; a missing extra yields null and falls through
                // to the list.
                val parcelableExtra = intent.getParcelableExtra<Team>("TEAM_EXTRA")
                if (parcelableExtra != null) {
                    TeamDetailsScreen(parcelableExtra)
                } else {
                    TeamsList { finish() }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, ManageTeamsActivity::class.java)
    }
}
