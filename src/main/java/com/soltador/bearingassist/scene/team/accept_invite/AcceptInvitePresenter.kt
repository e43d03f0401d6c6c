/*
 * Drives the invite screen. start reads the invites from the repository and hands them straight to
 * the view. Accepting shows a loader, and the repository callback hides it, then navigates only on
 * Success; any other result shows the error dialog.
 */
package com.soltador.bearingassist.scene.team.accept_invite

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.user.UserRepository

class AcceptInvitePresenter(
 private val userRepo: UserRepository,
 private val view: AcceptInviteFragment,
) : AcceptInviteContract.Presenter {

  override fun start() {
    val data = userRepo.getTeamInvites()
    view.populateTeams(data)
  }

  override fun backClicked() {
      view.navigateToBearings()
  }

  override fun getStartedClicked() {
    view.showLoading()
    userRepo.acceptTeamInvites { result ->
      view.hideLoading()
      if (result is ResponseResult.Success) {
        view.navigateToBearings()
      } else {
        view.showError()
      }
    }
  }
 }
