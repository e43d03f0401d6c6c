/*
 * Shows the functions onboarding card, filling a title and three subtitle and text pairs (store,
 * invite, create) from OnboardingFunctionsViewModel string IDs.
 */
package com.soltador.bearingassist.scene.onboarding

import com.soltador.bearingassist.databinding.OnboardingCardFunctionsBinding
import com.soltador.bearingassist.model.view.OnboardingFunctionsViewModel

class Card2ViewHolder(private val binding: OnboardingCardFunctionsBinding) : BaseViewHolder(binding.root) {
    private lateinit var functionItem: OnboardingFunctionsViewModel

    override fun bind(item: Any) {
        val itemView = this.itemView
        // The cast throws unless the adapter sends an OnboardingFunctionsViewModel here.
        functionItem = item as OnboardingFunctionsViewModel

        // Each field is a string resource ID resolved through the item view's context.
        binding.cardReportTitle.text = itemView.context.getString(functionItem.titleId)
        binding.cardSubtitleStore.text = itemView.context.getString(functionItem.subtitleStoreId)
        binding.cardTextStore.text = itemView.context.getString(functionItem.descriptionStoreId)
        binding.cardSubtitleInvite.text = itemView.context.getString(functionItem.subtitleInviteId)
        binding.cardTextInvite.text = itemView.context.getString(functionItem.descriptionInviteId)
        binding.cardSubtitleCreate.text = itemView.context.getString(functionItem.subtitleCreateId)
        binding.cardTextCreate.text = itemView.context.getString(functionItem.descriptionCreateId)
    }
}
