/*
 * Adapter for the onboarding pager that chooses a card layout from each item's runtime class.
 * getItemViewType maps OnboardingUsageViewModel to TYPE_USAGE and OnboardingFunctionsViewModel to
 * TYPE_FUNCTIONS; onCreateViewHolder inflates the matching binding, and onBindViewHolder passes
 * the raw item to that holder. New data arrives only through updateAdapter, which swaps the whole
 * list.
 */
package com.soltador.bearingassist.scene.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltador.bearingassist.databinding.OnboardingCardFunctionsBinding
import com.soltador.bearingassist.databinding.OnboardingCardUsageBinding
import com.soltador.bearingassist.model.view.OnboardingFunctionsViewModel
import com.soltador.bearingassist.model.view.OnboardingUsageViewModel

class CardViewAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * View type codes; they must match between getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val TYPE_USAGE = 0
        private const val TYPE_FUNCTIONS = 1
    }

    /**
     * Starts empty, so the item count is zero until updateAdapter runs.
     */
    private var adapterDataList = listOf<Any>()
        set(value) {
            field = value
            // The new list replaces the old one whatever their sizes, so every row is rebound.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return adapterDataList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            TYPE_USAGE -> {
                val binding = OnboardingCardUsageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Card1ViewHolder(binding)
            }
            TYPE_FUNCTIONS -> {
                val binding = OnboardingCardFunctionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Card2ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = adapterDataList[position]
        // Both branches call the same bind; any holder other than the two card types throws.
        when(holder) {
            is Card1ViewHolder -> holder.bind(item)
            is Card2ViewHolder -> holder.bind(item)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item of any other class throws here, before a holder is ever created for it.
        return when(adapterDataList[position]) {
            is OnboardingUsageViewModel -> TYPE_USAGE
            is OnboardingFunctionsViewModel -> TYPE_FUNCTIONS
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The list is stored as given and not copied.
     */
    fun updateAdapter(data: List<Any>) {
        adapterDataList = data
    }
}
