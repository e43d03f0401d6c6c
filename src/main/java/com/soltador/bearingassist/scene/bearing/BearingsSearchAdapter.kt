/*
 * Shows search results as rows of designations followed by one footer row. setData replaces both
 * the list and the footer model and refreshes the whole list. A row's view type comes from its
 * position compared with the data size, and each holder keeps its model, so its click callback
 * sends the bearing last bound to it.
 */
package com.soltador.bearingassist.scene.bearing

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltador.bearingassist.databinding.BearingCellSearchFooterBinding
import com.soltador.bearingassist.databinding.BearingCellSearchResultBinding
import com.soltador.bearingassist.model.view.BearingViewModel
import com.soltador.bearingassist.model.view.SearchFooterViewModel

class BearingsSearchAdapter(
    private val callbackBearingSelected: (BearingViewModel) -> Unit,
    private val callbackLearnMore: (Unit) -> Unit
): RecyclerView.Adapter<BearingsSearchAdapter.ViewHolder<*>>() {

    private var data: ArrayList<BearingViewModel>? = null
    private var footerData: SearchFooterViewModel? = null

    override fun getItemCount(): Int {
        // With three results this returns 4: rows 0 to 2 are bearings and row 3 is the footer.
        return (data?.size ?: 0) + 1 // Add one for the footer section
    }

    fun setData(data: ArrayList<BearingViewModel>, footerData: SearchFooterViewModel) {
        this.data = data
        this.footerData = footerData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BearingsSearchAdapter.ViewHolder<*> {
        // Any view type other than BEARING_INFO builds a footer holder.
        return if(viewType == ViewType.BEARING_INFO.ordinal) {
            val binding = BearingCellSearchResultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BearingViewHolder(binding, callbackBearingSelected)
        } else {
            val binding = BearingCellSearchFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SearchFooterViewHolder(binding, callbackLearnMore)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Before setData, data is null, so the single row at position 0 is a footer.
        return if (position < (data?.size ?: 0)) {
            ViewType.BEARING_INFO.ordinal
        } else {
            ViewType.FOOTER.ordinal
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
        val vm = data
        // Before setData, the footer row is left unbound and shows its layout as inflated.
        if(vm != null) {
            if (position < vm.size) {
                (holder as BearingViewHolder).data(vm[position])
            } else {
                footerData?.let { (holder as SearchFooterViewHolder).data(it) }
            }
        }
    }

    enum class ViewType {
        BEARING_INFO, FOOTER
    }

    abstract class ViewHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView) {
        abstract fun data(model: T)
    }
    class BearingViewHolder(
        binding: BearingCellSearchResultBinding,
        val callback: (BearingViewModel) -> Unit
    ): ViewHolder<BearingViewModel>(binding.root) {

        private val nameText: TextView = binding.name
        /**
         * Stays null until bound, so a tap on an unbound row does nothing.
         */
        private var viewModel: BearingViewModel? = null

        init {
            itemView.setOnClickListener {
                // Reads the field at tap time, so a recycled holder reports the bearing it shows
                // now.
                viewModel?.let { callback(it) }
            }
        }
        override fun data(model: BearingViewModel) {
            viewModel = model
            nameText.text = model.designation
        }
    }

    class SearchFooterViewHolder(
        binding: BearingCellSearchFooterBinding,
        val callback: (Unit) -> Unit
    ): ViewHolder<SearchFooterViewModel>(binding.root) {
        private val learnMoreText: TextView = binding.learnMoreText
        private val tooManyText: TextView = binding.tooManyBearingsText
        private val stepsText: TextView = binding.stepsText

        init {
            learnMoreText.setOnClickListener {
                callback(Unit)
            }
        }
        override fun data(model: SearchFooterViewModel) {
            // The too-many text is shown only when the model asks; LinkMovementMethod, set again
            // on each bind, makes links in the steps text respond to taps.
            tooManyText.visibility = if(model.showTooManyResultsText) View.VISIBLE else View.GONE
            stepsText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
