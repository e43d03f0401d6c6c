/*
 * A section header that shows one line of text from an inflated layout. The title attribute is
 * read once in init, with a missing value becoming an empty string, and sectionTitle writes
 * straight into the bound text view so code can change it later.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewSectionTitleBinding

class SectionTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSectionTitleBinding =
        ViewSectionTitleBinding.inflate(LayoutInflater.from(context), this, true)

    var sectionTitle: String
        get() {
            return binding.sectionTitle.text.toString()
        }
        set(value) {
            binding.sectionTitle.text = value
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SectionTitle,
            0,
            0
        )
        // The TypedArray is recycled in finally, so it is released even if reading throws.
        try {
            sectionTitle = attributes.getString(R.styleable.SectionTitle_title).orEmpty()
        } finally {
            attributes.recycle()
        }
    }
}
