/*
 * A labelled numeric input: a title over an edit text, set up from XML attributes and then wired
 * by callers. Construction pushes the attributes through the property setters and installs default
 * focus and Done-key listeners; setOnKeyboardListener and setOnTextChangedListener later replace
 * or add listeners on the same edit text. Each text change can recolor the value against an
 * optional range before the raw string goes to the caller.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.databinding.ViewDimensionInputItemBinding
import com.soltador.bearingassist.util.RecyclerViewEditTextFocusListener
import com.soltador.bearingassist.util.convertToDouble
import com.soltador.bearingassist.util.dpToPx
import com.soltador.bearingassist.util.subscript
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DimensionInputItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_DimensionInputItem(context, attrs, defStyleAttr) {

    @Inject
    lateinit var unitStorage: UnitStorage

    /**
     * Declared before init so it exists when init runs the setters, which all write into it.
     */
    private val binding =
        ViewDimensionInputItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DimensionItemStyleable, 0, 0)
            .apply {
                try {
                    dimensionTitle =
                        getString(R.styleable.DimensionItemStyleable_dimensionTitle) ?: ""
                    hint = getString(R.styleable.DimensionItemStyleable_hint) ?: ""
                    textPaddingEnd = getInteger(R.styleable.DimensionItemStyleable_textPaddingEnd, 0)
                    textSize = getFloat(R.styleable.DimensionItemStyleable_textSize, 16f)
                } finally {
                    recycle()
                }
            }

        setupListeners()
    }

    var dimensionTitle: String
        set(value) {
            binding.titleTv.text = value
        }
        get() = binding.titleTv.text.toString()

    var hint: String
        set(value) {
            binding.editText.hint = value
        }
        get() = binding.editText.hint.toString()

    private var textPaddingEnd: Int
        set(value) {
            // Also zeroes start, top and bottom padding; the value goes through dpToPx, but the
            // getter returns paddingEnd in pixels, so the two do not round-trip.
            binding.editText.setPadding(0, 0, value.dpToPx, 0)
        }
        get() = binding.editText.paddingEnd

    private var textSize: Float
        set(value) {
            // Only the title is resized; the setter takes sp and the getter returns pixels, so at
            // a scaled density of 2, 16 reads back as 32.
            binding.titleTv.textSize = value
        }
        get() = binding.titleTv.textSize

    private fun setupListeners() {
        binding.editText.apply {
            onFocusChangeListener = object : View.OnTouchListener, View.OnFocusChangeListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    v?.performClick()
                    return false
                }

                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Shows the cursor only while the field has focus.
                    isCursorVisible = hasFocus
                }
            }

            // Installed with no callback so Done still clears focus.
            setOnKeyboardListener()
        }
    }

    fun updateValue(value: String) {
        // Also fires any watcher from setOnTextChangedListener, so onChanged sees programmatic
        // values too.
        binding.editText.setText(value)
    }

    fun clearValues() {
        binding.editText.text?.clear()
    }

    fun disableInput() {
        binding.editText.isEnabled = false
        hint = ""
    }

    fun subscriptTitle(firstString: String, subscriptString: String) {
        // Reads the injected unitStorage and replaces the title set from XML.
        binding.titleTv.text = subscript(
            unitStorage, firstString, subscriptString, true
        )
    }

    fun setOnKeyboardListener(callback: DimensionInputItemListener? = null) {
        binding.editText.apply {
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A repeated Done after focus has gone does not fire the callback again.
                    if (v.hasFocus()) {
                        binding.editText.clearFocus()

                        callback?.onEditorActionClicked()
                    }
                }

                // Not consuming the action lets TextView's default Done handling run too.
                return@setOnEditorActionListener false
            }

            setKeyImeChangeListener(object : KeyImeChange {
                override fun onKeyIme(keyCode: Int, event: KeyEvent) {
                    // Key events reported through KeyImeChange fire the callback without the focus
                    // check.
                    callback?.onEditorActionClicked()
                }
            })
        }
    }

    fun setOnTextChangedListener(
        onChanged: ((String) -> Unit), minThreshold: Int? = null, maxThreshold: Int? = null
    ) {
        binding.editText.apply {
            // Each call adds another watcher rather than replacing one.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let { value ->
                        val inputValue = value.toString()

                        if (minThreshold != null && maxThreshold != null) {
                            // Empty text skips recoloring and keeps the last color.
                            if (value.isNotEmpty()) {
                                updateTextColor(inputValue, minThreshold, maxThreshold)
                            }
                        }

                        onChanged(inputValue)
                    }
                }
            })

            // Replaces the focus listener from setupListeners, so cursor visibility stops
            // following focus.
            onFocusChangeListener = RecyclerViewEditTextFocusListener()
        }
    }

    private fun updateTextColor(value: String, minThreshold: Int, maxThreshold: Int) {
        // Unparsable text counts as 0.0; with min 10 and max 50, abc and 60 turn red while 10, 30
        // and 50 stay black, as both bounds are inclusive.
        val valueDouble = value.convertToDouble() ?: 0.0

        if (valueDouble < minThreshold || valueDouble > maxThreshold) binding.editText.setTextColor(
            context.getColor(TextColor.RED.id)
        )
        else binding.editText.setTextColor(context.getColor(TextColor.BLACK.id))
    }

    fun setTextColor(color: TextColor) {
        binding.editText.setTextColor(context.getColor(color.id))
    }

    enum class TextColor(val id: Int) {
        BLACK(R.color.black_60), RED(R.color.error);
    }
}
