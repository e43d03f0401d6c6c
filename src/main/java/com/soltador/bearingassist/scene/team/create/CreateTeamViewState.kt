/*
 * Defines the create-team screen states that handleViewState turns into view calls; EndFlow
 * carries the result code passed to endFlow.
 */
package com.soltador.bearingassist.scene.team.create

import com.soltador.bearingassist.model.view.CreateTeam
import com.soltador.bearingassist.scene.BaseViewState

sealed class CreateTeamViewState : BaseViewState {
    data class FormValidated(val valid: Boolean) : CreateTeamViewState()
    object Error : CreateTeamViewState()

    data class TeamCreated(val team: CreateTeam) : CreateTeamViewState()

    data class EndFlow(val resultCode: Int) : CreateTeamViewState()
}
