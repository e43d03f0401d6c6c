/*
 * Shows a usage onboarding card, turning the resource IDs of an OnboardingUsageViewModel into a
 * title, a description and an image.
 */
package com.soltador.bearingassist.scene.onboarding

import com.soltador.bearingassist.databinding.OnboardingCardUsageBinding
import com.soltador.bearingassist.model.view.OnboardingUsageViewModel

class Card1ViewHolder(private val binding: OnboardingCardUsageBinding) : BaseViewHolder(binding.root) {
    private lateinit var usageItem: OnboardingUsageViewModel

    override fun bind(item: Any) {
        val itemView = this.itemView
        // The item must be an OnboardingUsageViewModel, or this cast throws ClassCastException.
        usageItem = item as OnboardingUsageViewModel

        binding.cardTitle.text = itemView.context.getString(usageItem.titleId)
        binding.cardDescription.text = itemView.context.getString(usageItem.descriptionId)
        binding.cardImg.setImageDrawable(itemView.context.getDrawable(usageItem.imgId))
    }
}
