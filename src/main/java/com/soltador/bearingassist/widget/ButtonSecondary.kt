/*
 * A titled button wrapper like ButtonPrimary, but its click lambda does only what the caller
 * passes, with no keyboard handling.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewButtonSecondaryBinding

class ButtonSecondary @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewButtonSecondaryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonSecondary, 0, 0).apply {
            try {
                title = getString(R.styleable.ButtonSecondary_title) ?: ""
            } finally {
                recycle()
            }
        }
    }

    var title: String
        set(value) {
            binding.button.text = value
        }
        get() = binding.button.text.toString()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Enabled state is copied to the inner button because it, not this layout, receives the
        // taps.
        binding.button.isEnabled = enabled
    }

    fun setOnClickListener(onClick: () -> Unit) {
        // Attaches to the inner button and replaces any earlier listener; the clicked View is not
        // passed on.
        binding.button.setOnClickListener {
            onClick()
        }
    }
}
