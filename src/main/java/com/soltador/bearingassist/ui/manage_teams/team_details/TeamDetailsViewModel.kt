/*
 * Holds the state behind the team details screen: the address typed for an invite, whether it
 * looks like an email, and the stored default team. A snapshot flow started in init re-validates
 * on every change of emailToInvite, so isEmailValid follows it without callers setting it. The
 * default team id is kept in shared preferences under "DEFAULT_TEAM", which both isDefaultTeam and
 * setDefaultTeam use.
 */
package com.soltador.bearingassist.ui.manage_teams.team_details

import android.app.Application
import android.content.SharedPreferences
import android.util.Patterns
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class TeamDetailsViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val userRepository: UserRepository,
    private val application: Application
) : ViewModel() {

    var emailToInvite by mutableStateOf("")
    var isEmailValid by mutableStateOf(false)

    init {
        snapshotFlow { emailToInvite }
            .mapLatest {
                isEmailValid = validateEmail(it)
            }
            .launchIn(viewModelScope)
    }

    fun inviteTeamMember(teamId: String) {
        // Sends a single address as a one-element set; a failed request is reported with a
        // toast.
        userRepository.inviteTeamMembers(teamId, setOf(emailToInvite)) { result ->
            val success = result is ResponseResult.Success
            if (!success) {
                // Posting through viewModelScope puts the toast on the main thread whatever thread
                // the callback runs on.
                viewModelScope.launch {
                    Toast.makeText(application, R.string.reports_invite_collaborators_error_dialog_message, Toast.LENGTH_LONG).show()
                }
            }
        }
        // Cleared regardless of the result, so the field empties even when the invite fails.
        emailToInvite = ""
    }

    private fun validateEmail(email: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isDefaultTeam(id: String): Boolean {
        // A missing key gives null, which never equals the non-null id, so no team counts as
        // default until one is set.
        return sharedPreferences.getString("DEFAULT_TEAM", null) == id
    }

    fun setDefaultTeam(id: String) {
        sharedPreferences.edit {
            putString("DEFAULT_TEAM", id)
        }
    }
}
