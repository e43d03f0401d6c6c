/*
 * Holds one position's mount or dismount state: the filter choices, the instructions and filters
 * loaded for it, the drive-up values and the measured values, plus completion flags. It is saved
 * with kotlinx.serialization under the name "mountDismount", where only some fields are kept. It
 * also goes through Android Parcel by a hand-written format, in which Creator.createFromParcel
 * must read fields in exactly the order writeToParcel writes them. clone gives the copy its own
 * collections, and the derived flags read the last entry of the ordered selectedFilterOptions map.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable
import com.soltador.bearingassist.model.api.DriveUp
import com.soltador.bearingassist.model.api.FilterCategory
import com.soltador.bearingassist.model.api.FiltersResponse
import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.model.api.deepClone
import com.soltador.bearingassist.model.view.InstructionType
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields marked Transient are left out of the serialized form and get their defaults back on
 * decode. completenessState is worked out once, when the object is built, from isCompleted and
 * selectedFilters. For example, isCompleted false with one selected filter gives IN_PROGRESS.
 */
@Serializable
@SerialName("mountDismount")
data class DisMountingModel(
    @kotlinx.serialization.Transient
    var selectedFilterOptions: LinkedHashMap<FilterCategory, Int> = LinkedHashMap<FilterCategory,Int>(), // Selected option index per filter category
    @kotlinx.serialization.Transient
    var instructions: InstructionsResponse? = null,
    @kotlinx.serialization.Transient
    var filters: FiltersResponse? = null,
    var selectedFilters: MutableList<FilterSelection> = mutableListOf(),
    @kotlinx.serialization.Transient
    var boreDiameterError: String? = null,
    @kotlinx.serialization.Transient
    var showInstructionsEnabled: Boolean = false,
    var isInstructionsShown: Boolean = false,
    var isCompleted: Boolean = false,
    @kotlinx.serialization.Transient
    var completenessState: CompletenessState = if (isCompleted) {
        CompletenessState.COMPLETED
    } else if (selectedFilters.isNotEmpty()) {
        CompletenessState.IN_PROGRESS
    } else {
        CompletenessState.NOT_STARTED
    },
    @kotlinx.serialization.Transient
    var triggerScrollToFilter: Boolean = false,
    @Contextual
    var driveUp: LinkedHashMap<InstructionType, String> = LinkedHashMap(),
    @Contextual
    var measuredValues: MeasuredValues = MeasuredValues(),
) : Cloneable, AnyMetadata, Parcelable {
    // Returns the stored state, not a fresh one, so later changes to isCompleted or
    // selectedFilters show up here only when completenessState is assigned again.
    override val checklistCompleteness: CompletenessState
        get() = completenessState
    // True when the user marked the position complete while the filter chain still has not reached
    // a final option.
    val completedWithoutFilters: Boolean
        get() = isCompleted && !areFiltersCompleted
    override fun hasUserCompletedPosition(): Boolean = isCompleted
    // Depends on the map's insertion order: only the last category counts. It is true only when
    // some category exists, its chosen index is not -1 (no choice), and the chosen option has no
    // subCategory, so the chain ends there. For example, a last entry with index 2 whose option's
    // subCategory is null gives true, and an index of -1 gives false.
    val areFiltersCompleted: Boolean
        get() {
            return selectedFilterOptions.size > 0
                    && selectedFilterOptions.values.last() != -1
                    && selectedFilterOptions.keys.last().filters[selectedFilterOptions.values.last()].subCategory == null

        }
    // Optional readings entered by the user. Each one is parcelled as an int flag, 0 for null or 1
    // followed by the double.
    @Serializable
    data class MeasuredValues(
        var mountingTemperature: Double? = null,
        var clearanceBeforeMounting: Double? = null,
        var clearanceAfterMounting: Double? = null,
        var driveUpStartPressure: Double? = null,
        var driveUpDistance: Double? = null
    ) : Cloneable, Parcelable {
        /**
         * True only when none of the five readings is set.
         */
        fun isEmpty(): Boolean {
            return mountingTemperature == null
                    && clearanceBeforeMounting == null
                    && clearanceAfterMounting == null
                    && driveUpStartPressure == null
                    && driveUpDistance == null
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MeasuredValues> = Creator()
        }

        class Creator : Parcelable.Creator<MeasuredValues> {
            override fun createFromParcel(parcel: Parcel): MeasuredValues {
                // Reads a flag and then, if it is not 0, a double for each field, in the same
                // order writeToParcel uses.
                return MeasuredValues(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }
            override fun newArray(size: Int): Array<MeasuredValues?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A field-by-field copy is enough here because every field is an immutable Double?.
         */
        public override fun clone(): MeasuredValues {
            return super.clone() as MeasuredValues
        }

        override fun describeContents(): Int = 0

        /**
         * The field order and the 0/1 flags must match Creator.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (mountingTemperature == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeDouble(mountingTemperature!!) }
            if (clearanceBeforeMounting == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeDouble(clearanceBeforeMounting!!) }
            if (clearanceAfterMounting == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeDouble(clearanceAfterMounting!!) }
            if (driveUpStartPressure == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeDouble(driveUpStartPressure!!) }
            if (driveUpDistance == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeDouble(driveUpDistance!!) }
        }
    }

    // Compares only the user-entered state. selectedFilters are compared as sets, so [a, b] equals
    // [b, a] and duplicates are ignored. Loaded data such as filters, instructions and
    // selectedFilterOptions is not compared.
    override fun isEqual(other: AnyMetadata): Boolean =
        other is DisMountingModel &&
                selectedFilters.toSet() == other.selectedFilters.toSet() &&
                driveUp == other.driveUp &&
                measuredValues == other.measuredValues &&
                isInstructionsShown == other.isInstructionsShown &&
                isCompleted == other.isCompleted

    // False when nothing is selected, when the last chosen index is -1, or when the loaded filters
    // have no driveUp. Otherwise it checks whether the chosen option in the last category has a
    // value containing the text "Drive-up method".
    val isDriveUp: Boolean
        get() {
            if (selectedFilterOptions.isEmpty() ||
                selectedFilterOptions.values.last() == -1 || filters?.driveUp == null){
                return false
            }
            return selectedFilterOptions.keys.last().filters[
                selectedFilterOptions.values.last()].value.contains("Drive-up method")
        }

    // super.clone copies every field by reference. The lines below then swap each mutable field
    // for a copy, so editing the clone's maps, lists or measured values leaves this instance
    // unchanged.
    public override fun clone(): DisMountingModel {
        val cloned: DisMountingModel = super.clone() as DisMountingModel
        // The fresh copies go to the clone; this instance keeps its own references
        cloned.selectedFilterOptions = selectedFilterOptions.deepClone()
        cloned.instructions = instructions?.clone()
        cloned.filters = filters?.clone()
        cloned.selectedFilters = selectedFilters.map { it.clone() }.toMutableList()
        cloned.driveUp = LinkedHashMap(driveUp)
        cloned.measuredValues = measuredValues.clone()
        return cloned
    }

    // Clears the selections, instructions and error, and rebuilds driveUp from the loaded filters,
    // so filters must be non-null here or the !! throws. selectedFilterOptions, measuredValues,
    // isCompleted and completenessState are left as they are.
    fun reset() {
        instructions = InstructionsResponse.Helper.createEmpty()
        selectedFilters.clear()
        boreDiameterError = null
        this.driveUp = DriveUp.createEmptySelection(filters!!)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisMountingModel> = Creator()
    }

    class Creator : Parcelable.Creator<DisMountingModel> {
        override fun createFromParcel(parcel: Parcel): DisMountingModel {
            // The map is stored as a count followed by key/value pairs. Rebuilding it as a
            // LinkedHashMap keeps the order that areFiltersCompleted and isDriveUp depend on.
            val selectedFilterOptionsSize = parcel.readInt()
            val selectedFilterOptions = LinkedHashMap<FilterCategory, Int>(selectedFilterOptionsSize)
            repeat(selectedFilterOptionsSize) {
                selectedFilterOptions[parcel.readSerializable() as FilterCategory] = parcel.readInt()
            }
            // A 0 flag means instructions were null, and then nothing more was written for them.
            val instructions = if (parcel.readInt() == 0) null else InstructionsResponse.CREATOR.createFromParcel(parcel)
            // The writer uses writeSerializable, which also writes null, so a null filters value
            // comes back as null.
            val filters = parcel.readSerializable() as FiltersResponse?
            val selectedFiltersSize = parcel.readInt()
            val selectedFilters = mutableListOf<FilterSelection>()
            repeat(selectedFiltersSize) { selectedFilters.add(parcelableCreator<FilterSelection>().createFromParcel(parcel)) }
            val boreDiameterError = parcel.readString()
            val showInstructionsEnabled = parcel.readInt() != 0
            val isInstructionsShown = parcel.readInt() != 0
            val isCompleted = parcel.readInt() != 0
            // The enum is stored by name. The writer always writes a name, hence the !!.
            val completenessState = CompletenessState.valueOf(parcel.readString()!!)
            val triggerScrollToFilter = parcel.readInt() != 0
            val driveUpSize = parcel.readInt()
            val driveUp = LinkedHashMap<InstructionType, String>(driveUpSize)
            repeat(driveUpSize) {
                driveUp[InstructionType.valueOf(parcel.readString()!!)] = parcel.readString()!!
            }
            // The measured values are always the last block in the parcel.
            val measuredValues = MeasuredValues.CREATOR.createFromParcel(parcel)
            // The arguments follow the constructor's parameter order. Passing completenessState
            // explicitly restores the parcelled state instead of working it out again.
            return DisMountingModel(
                selectedFilterOptions,
                instructions,
                filters,
                selectedFilters,
                boreDiameterError,
                showInstructionsEnabled,
                isInstructionsShown,
                isCompleted,
                completenessState,
                triggerScrollToFilter,
                driveUp,
                measuredValues
            )
        }
        override fun newArray(size: Int): Array<DisMountingModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Any field added here must be read at the same position in Creator.createFromParcel, or every
    // later read shifts.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedFilterOptions.size)
        selectedFilterOptions.forEach { (key, value) ->
            parcel.writeSerializable(key)
            parcel.writeInt(value)
        }
        // A 1 flag comes before the instructions' own parcel data, which lets the reader tell null
        // apart from present.
        if (instructions == null) parcel.writeInt(0) else { parcel.writeInt(1); instructions!!.writeToParcel(parcel, flags) }
        parcel.writeSerializable(filters)
        parcel.writeInt(selectedFilters.size)
        selectedFilters.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(boreDiameterError)
        parcel.writeInt(if (showInstructionsEnabled) 1 else 0)
        parcel.writeInt(if (isInstructionsShown) 1 else 0)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(completenessState.name)
        parcel.writeInt(if (triggerScrollToFilter) 1 else 0)
        // Keys are written as enum names and read back with InstructionType.valueOf.
        parcel.writeInt(driveUp.size)
        driveUp.forEach { (key, value) ->
            parcel.writeString(key.name)
            parcel.writeString(value)
        }
        measuredValues.writeToParcel(parcel, flags)
    }
}
