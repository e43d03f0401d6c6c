/*
 * Each helper maps entry keys through InstructionType.get and returns the value of the first
 * matching entry, or null if no entry matches.
 */
@file:JvmName("FilterSelectionKt")

package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.model.view.InstructionType

fun List<FilterSelection>.getValueFor(key: InstructionType) = this.firstOrNull { InstructionType.get(it.key) == key }?.value

/**
 * Whichever key appears first in the list wins, regardless of argument order.
 */
fun List<FilterSelection>.getValueFor(key0: InstructionType, key1: InstructionType) = this.firstOrNull {
    InstructionType.get(it.key) == key0 || InstructionType.get(it.key) == key1
}?.value

/**
 * A key0 entry matches only if its value differs from matchingKey.value. A key1 entry always
 * matches.
 */
fun List<FilterSelection>.getValueFor(key0: InstructionType, matchingKey: InstructionType, key1: InstructionType) = this.firstOrNull {
    (InstructionType.get(it.key) == key0 && it.value != matchingKey.value) || InstructionType.get(it.key) == key1
}?.value
