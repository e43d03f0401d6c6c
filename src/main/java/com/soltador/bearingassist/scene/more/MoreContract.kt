/*
 * Defines both sides of the More screen. The View lists what the screen can show or launch, and
 * the abstract Presenter lists the user actions and lifecycle calls it must handle. Both build on
 * BaseContract, and the view keeps a presenter reference so clicks can be forwarded.
 */
package com.soltador.bearingassist.scene.more

import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.model.view.ProfileInfoViewModel
import com.soltador.bearingassist.scene.BaseContract

interface MoreContract {
  interface View : BaseContract.BaseView {

    var presenter: Presenter

    fun navigateToSettings()

    fun populateTeams(teams: List<Team>)

    fun launchTeamDetails(team: Team)

    fun launchManageTeamsFlow()

    fun launchCreateNewTeamFlow()

    fun logOutFromTabs(state: Boolean)

    fun showEmptyTeams()

    fun launchLogInFlow()

    fun launchCreateAccountFlow()

    fun launchPrivacyPolicy()

    /**
     * Takes a string resource id rather than a URL, so the view resolves the link itself.
     */
    fun launchExternalLink(stringResId: Int)

    fun showLogOutConfirmationDialog()

    fun showLoggedInState(shouldShow: Boolean)

    fun showProfileInfo(profileInfo: ProfileInfoViewModel)

    fun clearDefaultTeam()

    fun showDeleteAccountModal()

    fun hideDeleteAccountModal()

    fun displayDeletionToast()

    fun showErrorFetchingTeams()
  }

  /**
   * Concrete presenters must implement every member below and receive the View type through
   * BaseContract's generic parameter.
   */
  abstract class Presenter : BaseContract.BasePresenter<View>() {
    abstract fun start()

    abstract fun refresh()

    abstract fun teamClicked(team: Team)

    abstract fun manageTeamsClicked()

    abstract fun createTeamClicked()

    abstract fun detectFakeProductsClicked()

    abstract fun contactUsClicked()

    abstract fun termsAndConditionsClicked()

    abstract fun privacyPolicyClicked()

    abstract fun settingsClicked()

    abstract fun logInClicked()

    abstract fun createAccountClicked()

    abstract fun logOutClicked()

    abstract fun logOutConfirmed()

    abstract fun deletionConfirmed()

    abstract fun showDeletAccountDialogFragment()

    abstract fun hideDeletAccountDialogFragment()

    /**
     * Suspending, so callers must run it inside a coroutine; every other member is a plain call.
     */
    abstract suspend fun deleteAccount()

    abstract fun tryAgainClicked()
  }
}
