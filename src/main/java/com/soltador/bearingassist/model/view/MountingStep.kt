/*
 * Lists the mounting workflow steps in order, each with a title string resource, and serializes
 * each one under its SerialName rather than its constant name.
 */
package com.soltador.bearingassist.model.view

import android.os.Parcelable

import androidx.annotation.StringRes

import com.soltador.bearingassist.R

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class MountingStep(
    @StringRes val titleId: Int
) : Parcelable {
    /**
     * Order matters, because the ordinal feeds MountingChecklistItem's default id.
     */
    @SerialName("plan")
    PLAN(R.string.mounting_step_plan),

    @SerialName("gather")
    GATHER(R.string.mounting_step_gather),

    @SerialName("dismountingData")
    DISMOUNT(R.string.instructions_dismount),

    @SerialName("inspect")
    INSPECT(R.string.inspect),

    @SerialName("measurements")
    MEASURE(R.string.mounting_step_measure),

    @SerialName("mountingData")
    MOUNT(R.string.instructions_mount),

    @SerialName("lubricate")
    LUBRICATE(R.string.mounting_step_lubrication);

    /**
     * True for exactly MOUNT, DISMOUNT and MEASURE, the same steps that toChecklistItemOrNull maps
     * to null.
     */
    val isAutoChecklistable: Boolean
        get() {
            return when (this) {
                MOUNT,
                DISMOUNT,
                MEASURE -> true
                else -> false
            }
        }
}
