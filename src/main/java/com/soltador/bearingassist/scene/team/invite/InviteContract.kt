package com.soltador.bearingassist.scene.team.invite

import com.soltador.bearingassist.scene.BaseContract

interface InviteContract {
    /**
     * Screen side of inviting collaborators: one email field per collaborator, a send button that
     * is enabled only for valid addresses, and the end of the flow.
     */
    interface View : BaseContract.BaseView {
        fun addCollaboratorField(index: Int)
        fun enableSendButton()
        fun disableSendButton()
        fun showError()
        fun endFlow()
    }

    /**
     * Callbacks from the view; the index in collaboratorChanged is the one addCollaboratorField
     * received for that field, and the email is its full current text.
     */
    abstract class Presenter : BaseContract.BasePresenter<View>() {
        abstract fun start()
        abstract fun addCollaboratorClicked()
        abstract fun collaboratorChanged(index: Int, email: String)
        abstract fun sendClicked()
        abstract fun skipClicked()
    }
}
