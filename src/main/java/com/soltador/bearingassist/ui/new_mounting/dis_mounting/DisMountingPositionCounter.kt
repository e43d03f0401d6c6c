/*
 * Composable slot showing how many bearing positions are done, re-reading the data model state
 * whenever it recomposes.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.ui.new_mounting.layouts.BearingPositionsCounter

internal class DisMountingPositionCounter(
    private val dataModel: State<MountingDataModel>,
    private val disMountingType: DisMountingType
) : @Composable () -> Unit {
    /**
     * Positions with null active metadata count as not done, so 5 positions with 2 completed and 1
     * lacking metadata display 2/5.
     */
    @Composable
    override fun invoke() {
        // Shows "completed/total" for the bearing positions
        BearingPositionsCounter(
            rightSide = "${
                dataModel.value
                    .positions
                    .map { it.activeMetadata(disMountingType) }
                    .count { it?.hasUserCompletedPosition() ?: false }
            }/${dataModel.value.positions.size}"
        )
    }
}
