/*
 * Links each drive-up input to the InstructionType of the same name; the field is a var, shared by
 * all users of the constant.
 */
package com.soltador.bearingassist.model.view

enum class DriveUpType(var instructionType: InstructionType) {
    PREVIOUS_MOUNTINGS(InstructionType.PREVIOUS_MOUNTINGS),
    CLEARANCE_REDUCTION(InstructionType.CLEARANCE_REDUCTION),
    SHAFT_MATERIAL(InstructionType.SHAFT_MATERIAL),
    BORE_DIAMETER(InstructionType.BORE_DIAMETER),
}
