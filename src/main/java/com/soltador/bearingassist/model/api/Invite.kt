/*
 * Describes an invitation to a named node of a company, with its status kept as raw text.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invite(
    val companyName: String,
    val nodeId: String,
    val nodeName: String,
    val status: String
) {

    enum class InviteStatus(val value: String) {
        ACCEPTED("accepted"),
    }

    /**
     * Exact, case-sensitive match on "accepted"; any other status yields false.
     */
    fun isAccepted() = status == InviteStatus.ACCEPTED.value
}
