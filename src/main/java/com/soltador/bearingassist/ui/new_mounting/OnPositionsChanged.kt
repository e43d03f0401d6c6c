package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.enums.ChecklistDirectionType
import kotlin.jvm.internal.Ref

/**
 * Checks if any of the position items has changed and if they have, determine the appropriate
 * [ChecklistDirectionType] and pass that info to [NewMountingViewModel.updateChecklistState].
 *
 * @receiver [NewMountingViewModel] instance to update the flow state
 * @param loggedInUser [String] the logged-in user or `null`
 * @param model [MountingDataModel] containing all the information of the mounting being created
 * @param previousPositions [Ref.ObjectRef] holding the previous list of [BearingPositionModel]
 * @param previousLoggedInStatus [Ref.BooleanRef] holding the past logged-in status
 */
internal suspend fun NewMountingViewModel.onPositionsChanged(
    loggedInUser: String?,
    model: MountingDataModel,
    previousPositions: Ref.ObjectRef<List<BearingPositionModel>>,
    previousLoggedInStatus: Ref.BooleanRef
) {
    val userLoggedIn = loggedInUser != null
    val possiblyNewPositions = model.positions

    // An empty list always passes, so clearing every position still refreshes the checklist even
    // when the previous list was also empty.
    if (possiblyNewPositions.isEmpty() ||
        possiblyNewPositions != previousPositions.element ||
        userLoggedIn != previousLoggedInStatus.element
    ) {
        // Positive means positions were added, negative means removed; for example 3 new against 2
        // previous gives 1.
        val itemsAddedOrRemove = possiblyNewPositions.size - previousPositions.element.size
        // zip stops at the shorter list, so only shared indices are compared; bearing changes
        // matter only when the count is unchanged.
        val itemChange = possiblyNewPositions.zip(previousPositions.element)
            .any { (newPos, prevPos) -> newPos.bearing != prevPos.bearing }

        // Count changes take priority over bearing changes, so an add plus an edit reports
        // ITEMS_ADDED.
        val directionType = when {
            itemsAddedOrRemove > 0 -> ChecklistDirectionType.ITEMS_ADDED
            itemsAddedOrRemove < 0 -> ChecklistDirectionType.ITEMS_REMOVED
            itemChange             -> ChecklistDirectionType.ITEM_CHANGED
            else                   -> ChecklistDirectionType.NONE
        }

        updateChecklistState(directionType)
    }
    previousLoggedInStatus.element = userLoggedIn
    // Clones are stored so later in-place edits to the live positions still compare as different
    // on the next call.
    previousPositions.element = possiblyNewPositions.map(BearingPositionModel::clone).toList()
}
