/*
 * A compound view showing a title and a value text, both set from XML attributes, with an empty
 * string used where an attribute is missing. Only the value stays writable from outside, through
 * dimensionValue.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewDimensionItemBinding

class DimensionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflating with attachToRoot true adds the layout as this view's child, so the binding's
     * views live inside this ConstraintLayout.
     */
    private val binding = ViewDimensionItemBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    private var dimensionTitle: String
        get() = binding.titleTv.text.toString()
        set(value) = binding.titleTv.setText(value)
    var dimensionValue: String
        get() = binding.value.text.toString()
        set(value) = binding.value.setText(value)

    init {
        val styledAttrs = context.theme
                    .obtainStyledAttributes(attrs, R.styleable.DimensionItemStyleable, 0, 0)
        // The finally block recycles the typed array even if reading an attribute throws.
        try {
            dimensionTitle =
                styledAttrs.getString(R.styleable.DimensionItemStyleable_dimensionTitle) ?: ""
            dimensionValue =
                styledAttrs.getString(R.styleable.DimensionItemStyleable_dimensionValue) ?: ""
        } finally {
            styledAttrs.recycle()
        }
    }
}
