package com.soltador.bearingassist.ui.manage_teams.teams_list

import androidx.lifecycle.ViewModel
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.api.Team
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The teams of the logged-in user, as the last login returned them.
 */
@HiltViewModel
class TeamsListViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The getter asks the repository on every read, so the list is never cached here.
     */
    val teams: List<Team>
        get() = userRepository.getTeams()
}
