/*
 * A button wrapped in a layout so it can be titled from XML, enabled as a whole, and clicked
 * through a lambda that also dismisses the soft keyboard afterwards.
 */
package com.soltador.bearingassist.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewButtonPrimaryBinding

class ButtonPrimary @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewButtonPrimaryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonPrimary, 0, 0).apply {
            try {
                title = getString(R.styleable.ButtonPrimary_title) ?: ""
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

        // Forwarding to the inner button matters because taps land on it, not on this wrapper;
        // disabling only the wrapper would leave it clickable.
        binding.button.isEnabled = enabled
    }

    fun setOnClickListener(onClick: () -> Unit) {
        binding.button.setOnClickListener {
            // The callback runs first; if it throws, the keyboard is not hidden.
            onClick()

            try {
                // Fails for a non-Activity context; the exception is swallowed and the keyboard
                // stays open.
                val activity = context as Activity
                val imm =
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?

                imm?.let {
                    val currentFocus = activity.currentFocus

                    it.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
            } catch (_: Exception) {

            }

        }
    }
}
