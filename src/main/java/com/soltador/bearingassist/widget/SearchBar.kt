/*
 * A search app bar wrapping an inflated SearchView with optional left and right icon buttons. The
 * init block reads hint, icons and input type from XML attributes into private properties that
 * write straight through to the bound views, then restyles the SearchView's inner text field.
 * Callers attach behaviour afterwards: a right-button click handler and a query listener that
 * forwards typed and submitted text. Both styling and the query listener look up the SearchView's
 * inner views by appcompat ids, so they depend on that library's layout.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewSearchBarBinding

class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the views exist when init assigns the properties; attachToRoot true
     * makes the inflated layout a child of this bar.
     */
    private val binding: ViewSearchBarBinding =
        ViewSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var hint: String
        get() {
            return binding.searchView.queryHint.toString()
        }
        set(value) {
            binding.searchView.queryHint = value
        }

    private var leftIcon: Drawable?
        get() {
            return binding.buttonLeft.drawable
        }
        set(value) {
            // A null drawable hides the button with GONE so it takes no space, e.g. a layout with
            // no rightIcon shows only the left button and the field.
            binding.buttonLeft.visibility = if (value != null)
                View.VISIBLE
            else
                View.GONE
            binding.buttonLeft.setImageDrawable(value)
        }

    private var rightIcon: Drawable?
        get() {
            return binding.buttonRight.drawable
        }
        set(value) {
            binding.buttonRight.visibility = if (value != null)
                View.VISIBLE
            else
                View.GONE
            binding.buttonRight.setImageDrawable(value)
        }

    private var inputType: Int
        get() {
            return binding.searchView.inputType
        }
        set(value) {
            binding.searchView.inputType = value
        }

    init {
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SearchBar,
            defStyleAttr,
            0
        )
        try {
            hint = attributes.getString(R.styleable.SearchBar_hint).orEmpty()
            leftIcon = attributes.getDrawable(R.styleable.SearchBar_leftIcon)
            rightIcon = attributes.getDrawable(R.styleable.SearchBar_rightIcon)
            // Falls back to plain text input when the attribute is absent.
            inputType = attributes.getInteger(R.styleable.SearchBar_android_inputType, EditorInfo.TYPE_CLASS_TEXT)
        } finally {
            attributes.recycle()
        }
        stylizeSearchView()
    }

    private fun stylizeSearchView() {
        // Requires the SearchView layout to contain this id; the non-null cast throws otherwise.
        val etSearch = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        etSearch.apply {
            setTextColor(ContextCompat.getColor(context, R.color.black_87))
            setHintTextColor(ContextCompat.getColor(context, R.color.black_60))
            // Size in sp so it scales with the user's font setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            (layoutParams as? LinearLayout.LayoutParams)?.also { params ->
                params.marginStart = 0
            }
        }
    }

    /**
     * Replaces any earlier click listener on the right button.
     */
    fun setOnRightButtonClickListener(onClick: () -> Unit) {
        binding.buttonRight.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setOnSearchQueryListener(callback: SearchBarQueryListener) {
        // Suppresses the change callback while the clear button empties the text
        var imageClicked = false
        val searchBar = this.binding.searchView
        val clearButton = searchBar.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView
        val editText = searchBar.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        // setText("") fires onQueryTextChange synchronously while the flag is true, so the
        // callback skips it; the flag is reset right after.
        clearButton.setOnClickListener {
            imageClicked = true
            editText.setText("")
            imageClicked = false
        }
        searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true tells SearchView the submit was handled, so it skips its default
                // action; a null query is dropped.
                searchBar.clearFocus()
                query?.run(callback::onQuerySubmitted)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing "ab" then tapping clear reports "a" and "ab" but not the empty text;
                // returning false leaves SearchView its default handling.
                newText?.takeIf { !imageClicked }?.run(callback::onQueryChanged)
                return false
            }
        })
    }
}
