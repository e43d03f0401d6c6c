/*
 * A compound view with a title and two edit fields, one for a lower bound and one for an upper
 * bound, with the title read from XML attributes. Values pass in and out as one hyphen-joined
 * string. updateValue splits such a string into the two fields. After any edit in either field,
 * the two texts are joined again and passed to the callback. Once a listener is set, text changed
 * from code, including by clearValues, is reported the same way.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewDimensionIntervalInputItemBinding

class DimensionIntervalInputItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), TextWatcher {
    private val binding = ViewDimensionIntervalInputItemBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    /**
     * Only setOnTextChangedListener assigns this. afterTextChanged cannot run before that, because
     * the same call also registers the watchers.
     */
    private lateinit var callback: ((value: String) -> Unit)

    private var dimensionTitle: String
        get() = binding.titleTv.text.toString()
        set(value) = binding.titleTv.setText(value)

    init {
        val styledAttrs = context.theme
            .obtainStyledAttributes(attrs, R.styleable.DimensionItemStyleable, 0, 0)
        try {
            dimensionTitle = styledAttrs.getString(R.styleable.DimensionItemStyleable_dimensionTitle) ?: ""
        } finally {
            styledAttrs.recycle()
        }
    }

    // Accepts "-max", "min-" or "min-max".
    fun updateValue(value: String) {
        // Only the position of the first hyphen picks the case. "-5" sets max to 5 and "5-" sets
        // min to 5, leaving the other field's text as it was. "3-7" sets min 3 and max 7. A string
        // with no hyphen, such as "5", writes 5 into both fields.
        when {
            value.indexOf("-") == 0 -> {
                binding.editTextMax.setText(value.replaceFirst("-", ""))
            }

            value.indexOf("-") == value.length - 1 -> {
                binding.editTextMin.setText(value.replace("-", ""))
            }

            else -> {
                val arrays = value.split("-")
                binding.editTextMin.setText(arrays.first())
                binding.editTextMax.setText(arrays.last())
            }

        }

    }

    fun clearValues() {
        binding.editTextMin.text.clear()
        binding.editTextMax.text.clear()
    }

    fun setOnTextChangedListener(callback: (value: String) -> Unit) {
        this.callback = callback
        binding.editTextMin.addTextChangedListener(this)
        binding.editTextMax.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        val minValue = binding.editTextMin.text.toString()
        val maxValue = binding.editTextMax.text.toString()
        // Rebuilds the string in the format updateValue accepts: min 2 with an empty max gives
        // "2-". In the else case both fields are empty, so the edited field passes its empty text.
        when {
            minValue.isEmpty() && maxValue.isNotEmpty() -> {
                callback("-$maxValue")
            }

            minValue.isNotEmpty() && maxValue.isEmpty() -> {
                callback("$minValue-")
            }

            minValue.isNotEmpty() && maxValue.isNotEmpty() -> {
                callback("$minValue-$maxValue")
            }

            else -> {
                callback(s.toString())
            }
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
