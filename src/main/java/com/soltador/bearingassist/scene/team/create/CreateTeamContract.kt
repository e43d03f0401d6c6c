/*
 * Defines the view and presenter pair for creating a team: the presenter receives name edits,
 * create taps and the final result, and drives the view's button, success, error and end-of-flow
 * callbacks.
 */
package com.soltador.bearingassist.scene.team.create

import com.soltador.bearingassist.model.view.CreateTeam
import com.soltador.bearingassist.scene.BaseContract

interface CreateTeamContract {
    interface View : BaseContract.BaseView {
        fun enableCreateButton()
        fun disableCreateButton()
        fun teamCreated(team: CreateTeam)
        fun showError()
        fun endFlow()
    }

    abstract class Presenter : BaseContract.BasePresenter<View>() {
        abstract fun teamNameChanged(name: String)
        abstract fun createTeam()
        abstract fun endFlow(result: Int)
    }

    companion object {
        /**
         * Request code used to launch the invite screen and matched when its result arrives.
         */
        const val REQUEST_INVITE = 1
    }
}
