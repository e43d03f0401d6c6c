/*
 * Binds one InstructionCellViewModel to a cell. The cell shows styled text with tappable links, an
 * optional image loaded through the adapter's shared Glide builder, and an important icon. Tapping
 * the image opens ImageViewerActivity for the bound item's image URL.
 */
package com.soltador.bearingassist.scene.instructions.additionalInstructions

import android.graphics.drawable.PictureDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.soltador.bearingassist.databinding.CellInstructionStepsBinding
import com.soltador.bearingassist.model.view.InstructionCellViewModel
import com.soltador.bearingassist.scene.instructions.image.ImageViewerActivity

class InstructionsViewHolder(
    private val binding: CellInstructionStepsBinding,
    private val requestBuilder: RequestBuilder<PictureDrawable>,
    private val sceneTitle: String?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(note: InstructionCellViewModel) {
        // The tag holds the current item, so the click listener reads what is bound now, not what
        // was bound when a recycled holder first ran.
        itemView.tag = note

        with(binding) {
            // Check if text is present
            if (note.text.isNotEmpty()) {
                textInstruction.visibility = View.VISIBLE
                textInstruction.text = note.text
                // LinkMovementMethod makes the URLSpan links added by the presenter respond to
                // taps.
                textInstruction.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Holders are recycled, so each view is hidden explicitly when its part is absent;
                // otherwise content from an earlier row would stay visible.
                textInstruction.visibility = View.GONE
            }

            // Check if image is present
            if (note.image.isNotEmpty()) {
                imageHolderInstruction.visibility = View.VISIBLE
                requestBuilder
                    .load(note.image)
                    .into(imageHolderInstruction)
            } else {
                imageHolderInstruction.visibility = View.GONE
            }

            iconImportant.visibility = if (note.isImportant) View.VISIBLE else View.GONE

            imageHolderInstruction.setOnClickListener {
                this@InstructionsViewHolder.itemView.tag?.let {
                    val data = it as? InstructionCellViewModel

                    if (data != null && data.image.isNotEmpty()) {
                        // sceneTitle comes from the adapter at the time this holder was created
                        // and may be null.
                        this@InstructionsViewHolder.itemView.context?.startActivity(
                            ImageViewerActivity.newIntent(this@InstructionsViewHolder.itemView.context, data.image, sceneTitle, null)
                        )
                    }
                }
            }
        }
    }
}
