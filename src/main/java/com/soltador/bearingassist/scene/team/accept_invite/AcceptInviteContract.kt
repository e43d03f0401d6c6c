/*
 * Defines how the invite fragment and its presenter talk: view actions go to the presenter, and
 * screen updates come back.
 */
package com.soltador.bearingassist.scene.team.accept_invite

import com.soltador.bearingassist.model.view.TeamInvitedViewModel

interface AcceptInviteContract {
 interface View {
  fun showLoading()
  fun hideLoading()
  fun showError()
  fun navigateToBearings()
  fun populateTeams(data: List<TeamInvitedViewModel>)
 }

 interface Presenter {
  fun start()
  fun backClicked()
  fun getStartedClicked()
 }
}
