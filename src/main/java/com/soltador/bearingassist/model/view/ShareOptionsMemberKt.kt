@file:JvmName("ShareOptionsMemberKt")

package com.soltador.bearingassist.model.view

/**
 * Sort members list acc. to members name. Logged in user member should be on top
 *
 * @return sorted list of members
 */
fun MutableList<ShareOptionsMember>?.sortList(): MutableList<ShareOptionsMember>? {
    val members = this ?: return null

    if (members.size > 1) {
        members.sortBy { it.member.name }
    }
    // sortWith is stable, so members keep their name order within each group and only the
    // logged-in user moves to the top.
    members.sortWith { o1, o2 ->
        if (o1.isLoggedInUser && !o2.isLoggedInUser) -1 else if (!o1.isLoggedInUser && o2.isLoggedInUser) 1 else 0
    }
    return members
}
