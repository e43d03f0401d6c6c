/*
 * Holds one member row of a share-options checklist: the shown label, its comparison text, and
 * role flags beside the member.
 */
package com.soltador.bearingassist.model.view

import com.soltador.bearingassist.model.api.Member

data class ShareOptionsMember(
    override var checked: Boolean,
    override var text: String,
    override var textToCompare: String,
    val member: Member,
    var isCreator: Boolean = false,
    var isLoggedInUser: Boolean = false,
    var hasEditPermission: Boolean = false,
) : Checkboxable
