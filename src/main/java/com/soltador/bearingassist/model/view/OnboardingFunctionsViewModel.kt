/*
 * Groups the ids for one title, and for a subtitle and a description for each of the store, invite
 * and create functions.
 */
package com.soltador.bearingassist.model.view

class OnboardingFunctionsViewModel(
    val titleId: Int, val subtitleStoreId: Int, val subtitleInviteId: Int,
    val subtitleCreateId: Int, val descriptionStoreId: Int,
    val descriptionInviteId: Int, val descriptionCreateId: Int
)
