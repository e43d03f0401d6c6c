/*
 * Defines the closed set of screen states for the "more" scene: three states carry data (profile
 * info, a team list, one team) and the rest are payload-free objects marking navigation targets or
 * events. Because the class is sealed, a `when` over these states can be exhaustive without an
 * else branch.
 */
package com.soltador.bearingassist.scene.more

import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.model.view.ProfileInfoViewModel
import com.soltador.bearingassist.scene.BaseViewState

/**
 * Each data object is a singleton, so states without a payload compare equal to any other use of
 * the same object.
 */
sealed class MoreViewState: BaseViewState {
    data class LoggedIn(val profileInfo: ProfileInfoViewModel): MoreViewState()
    data class TeamsFetched(val teams: List<Team>): MoreViewState()
    data class TeamDetails(val team: Team): MoreViewState()
    data object Settings: MoreViewState()
    data object ContactUs: MoreViewState()
    data object PrivacyPolicy: MoreViewState()
    data object TermsAndConditions: MoreViewState()
    data object DetectFakeProducts: MoreViewState()
    data object LogOut: MoreViewState()
    data object LogOutClicked: MoreViewState()
    data object DeleteAccountModalShown: MoreViewState()
    data object DeleteAccountModalHidden: MoreViewState()
    data object AccountDeleted: MoreViewState()
    data object LogInClicked: MoreViewState()
    data object CreateAccount: MoreViewState()
    data object EmptyTeams: MoreViewState()
    data object ErrorFetchingTeams: MoreViewState()
    data object ManageTeams: MoreViewState()
    data object CreateNewTeam: MoreViewState()
}
