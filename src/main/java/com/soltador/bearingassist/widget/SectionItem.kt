/*
 * A clickable row with a title, optional subtitle, optional icon caption and optional trailing
 * icon, built from an inflated layout. The init block reads the four XML attributes once and
 * passes them through properties that write into the bound views and toggle their visibility.
 * Subtitle and iconTitle are public so code can change them later; title and nextIcon are set only
 * from attributes.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewSectionItemBinding

class SectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSectionItemBinding =
        ViewSectionItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: String
        get() = binding.textTitle.text.toString()
        set(value) {
            binding.textTitle.text = value
        }

    var subtitle: String?
        get() = binding.textSubtitle.text.toString()
        set(value) {
            // Non-null shows the view and sets its text; null hides it with GONE and leaves its
            // text untouched.
            if (value != null) {
                binding.textSubtitle.visibility = View.VISIBLE
                binding.textSubtitle.text = value
            } else {
                binding.textSubtitle.visibility = View.GONE
            }
        }

    var iconTitle: String?
        get() = binding.textIconTitle.text.toString()
        set(value) {
            if (value != null) {
                binding.textIconTitle.visibility = View.VISIBLE
                binding.textIconTitle.text = value
            } else {
                binding.textIconTitle.visibility = View.GONE
            }
        }

    private var nextIcon: Drawable?
        get() {
            return binding.iconNext.drawable
        }
        set(value) {
            // Null hides the icon; a non-null drawable only sets the image and leaves visibility
            // as the layout has it.
            if (value != null) {
                binding.iconNext.setImageDrawable(value)
            } else {
                binding.iconNext.visibility = View.GONE
            }
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SectionItem,
            0,
            0
        )
        try {
            // A missing title becomes an empty string, while a missing subtitle or iconTitle stays
            // null and hides its view.
            title = attributes.getString(R.styleable.SectionItem_title).orEmpty()
            subtitle = attributes.getString(R.styleable.SectionItem_subtitle)
            iconTitle = attributes.getString(R.styleable.SectionItem_iconTitle)
            nextIcon = attributes.getDrawable(R.styleable.SectionItem_nextIcon)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Sets the listener on the binding's root view, replacing any earlier one set this way.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick() }
    }
}
