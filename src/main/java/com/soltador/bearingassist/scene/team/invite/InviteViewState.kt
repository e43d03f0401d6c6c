package com.soltador.bearingassist.scene.team.invite

import com.soltador.bearingassist.scene.BaseViewState

/**
 * States specific to the invite screen, handled by InvitePresenter.handleViewState.
 */
sealed class InviteViewState : BaseViewState {
    /**
     * index is the new field's position, which the view later passes back with its text.
     */
    data class CollaboratorAdded(val index: Int) : InviteViewState()
    data class FormValidated(val valid: Boolean) : InviteViewState()
    /**
     * Carry no data, so single objects suffice.
     */
    object Error : InviteViewState()
    object EndFlow : InviteViewState()
}
