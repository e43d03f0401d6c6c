/*
 * Turns a possibly null member list into unchecked share-option rows, and a null list yields null.
 */
@file:JvmName("TeamKt")

package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.view.ShareOptionsMember

fun List<Member>?.toShareOptionsListMembers() = this?.map {
    ShareOptionsMember(
        checked = false,
        it.name,
        it.email,
        it
    )
}?.toMutableList()
