/*
 * Feeds InstructionCellViewModel items into a RecyclerView and creates InstructionsViewHolder
 * cells. Every cell shares one Glide request builder and the scene title held when it is created.
 */
package com.soltador.bearingassist.scene.instructions.additionalInstructions

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.soltador.bearingassist.databinding.CellInstructionStepsBinding
import com.soltador.bearingassist.model.view.InstructionCellViewModel

class InstructionsStepsAdapter(context: Context): RecyclerView.Adapter<InstructionsViewHolder>() {
    var data: ArrayList<InstructionCellViewModel>? = null
        set(value) {
            field = value
            // Any new list, including null, redraws every row; a null list shows zero rows.
            notifyDataSetChanged()
        }

    var sceneTitle: String? = null

    /**
     * Built once per adapter: it decodes images as PictureDrawable, scaled to fit within 300 by
     * 300 pixels.
     */
    private val requestBuilder: RequestBuilder<PictureDrawable> = Glide.with(context)
        .`as`(PictureDrawable::class.java)
        .override(300, 300)
        .fitCenter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionsViewHolder {
        val binding = CellInstructionStepsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        // sceneTitle is read when the holder is created, so it must be set before rows are laid
        // out; the fragment's setPageTitle runs before the list is populated.
        return InstructionsViewHolder(binding, requestBuilder, sceneTitle)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: InstructionsViewHolder, position: Int) {
        data?.let { holder.bind(it[position]) }
    }
}
