package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda that is called to trigger an update from [NewMountingViewModel.setSelectedTeam].
 *
 * @property teamId [String] to be set to update the team option
 * @property viewModel [NewMountingViewModel] holding the members whose checked state gives the edit permissions
 */
internal class SetSelectedTeamUpdate(
    private val teamId: String,
    private val viewModel: NewMountingViewModel
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        dataModel.information.shareOptions.apply {
            // The qualified label is needed because the shareOptions field has the same name.
            this.teamId = this@SetSelectedTeamUpdate.teamId
            // Permissions are rebuilt from scratch from the checked members, and any earlier list
            // is replaced.
            this.editPermissions = viewModel.innerMembers
                .filter { it.checked }
                .map { it.member.userId }
                .toMutableList()
        }
    }
}
