/*
 * Shows privacy policy entries as rows in a RecyclerView, where each row is either a header or a
 * paragraph of body text. The owner assigns a list to data, and the rows are then rebuilt from it.
 * Each row uses a single cell layout and shows one of its two text views.
 */
package com.soltador.bearingassist.scene.privacy_policy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltador.bearingassist.databinding.CellPrivacyContentBinding
import com.soltador.bearingassist.model.view.PrivacyDataViewModel
import java.util.ArrayList

/**
 * To bind privacy data view model to view holder cell.
 */
class PrivacyContentAdapter : RecyclerView.Adapter<PrivacyContentAdapter.ViewHolder>() {

    /**
     * Null until a list is assigned. A null list and an empty list both give zero rows.
     */
    var data: ArrayList<PrivacyDataViewModel>? = null
        set(value) {
            field = value
            // The new list may be longer or shorter than the old one, so every row is rebound.
            notifyDataSetChanged()
        }

    class ViewHolder(private val binding: CellPrivacyContentBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PrivacyDataViewModel) {
            // The flag picks which text view shows the value. The other view is set to GONE, so a
            // reused cell never keeps the previous row's text or spacing.
            if (data.isHeader) {
                binding.headerText.visibility = View.VISIBLE
                binding.contentText.visibility = View.GONE
                binding.headerText.text = data.value
            } else {
                binding.headerText.visibility = View.GONE
                binding.contentText.visibility = View.VISIBLE
                binding.contentText.text = data.value
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellPrivacyContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView binds only positions below getItemCount, so when data is null nothing is
        // bound and the index stays in range.
        data?.let {
            holder.bind(it[position])
        }
    }
}
