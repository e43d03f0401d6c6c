/*
 * Keeps the team id and the collaborator emails in an InviteTeam model and turns each user action
 * into a view state. The viewState setter is the single path by which states reach the view. Every
 * add or edit revalidates the form, send posts all addresses through UserRepository, and skip or a
 * successful send ends the flow.
 */
package com.soltador.bearingassist.scene.team.invite

import android.util.Patterns
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.view.InviteTeam
import com.soltador.bearingassist.scene.BaseViewState

/**
 * Presenter for inviting collaborators to a newly created team: collects one email per field and
 * sends them all in one request.
 */
class InvitePresenter(
    private val userRepository: UserRepository,
    teamId: String
) : InviteContract.Presenter() {
    private val viewModel = InviteTeam(teamId)

    override var viewState: BaseViewState
        get() = super.viewState
        set(value) {
            super.viewState = value
            // Runs after the base setter, so every assignment, including the one in the repository
            // callback, drives the view.
            handleViewState(value)
        }

    private fun handleViewState(viewState: BaseViewState) {
        // No branch matches Loading, so handleViewState does nothing for it.
        when (viewState) {
            is InviteViewState.CollaboratorAdded -> view()?.addCollaboratorField(viewState.index)
            is InviteViewState.FormValidated -> {
                if (viewState.valid) view()?.enableSendButton() else view()?.disableSendButton()
            }
            is InviteViewState.Error -> {
                view()?.hideLoadingState()
                view()?.showError()
            }
            is InviteViewState.EndFlow -> {
                view()?.hideLoadingState()
                view()?.endFlow()
            }
        }
    }

    override fun start() {
        addCollaboratorClicked()
    }

    override fun addCollaboratorClicked() {
        // The next index is the current count: with fields 0 and 1 present, the new field gets
        // index 2.
        val index = viewModel.collaborators.size
        viewModel.collaborators[index] = ""
        viewState = InviteViewState.CollaboratorAdded(index)
        // An empty new field leaves the result unchanged, since empty fields are ignored, but the
        // result is still sent to the view again.
        validate()
    }

    override fun collaboratorChanged(index: Int, email: String) {
        viewModel.collaborators[index] = email
        validate()
    }

    override fun sendClicked() {
        viewState = BaseViewState.Loading
        userRepository.inviteTeamMembers(viewModel.teamId, viewModel.collaboratorEmails()) { result ->
            viewState = if (result is ResponseResult.Success) InviteViewState.EndFlow else InviteViewState.Error
        }
    }

    override fun skipClicked() {
        viewState = InviteViewState.EndFlow
    }

    /**
     * Valid when at least one address is entered and every entered address is well formed; empty
     * fields are ignored.
     */
    private fun validate() {
        val emails = viewModel.collaboratorEmails()
        viewState = InviteViewState.FormValidated(
            emails.isNotEmpty() && emails.all { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        )
    }
}
