/*
 * A toolbar that inflates its own title, back, share and edit icons and action button, fills them
 * from XML attributes at construction, and lets screens change them through properties and
 * click-listener setters. Each property reads and writes the inflated views directly, so no
 * separate state needs syncing.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ViewAppBarBinding

class AppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before init because initializers run top to bottom and the setters called from init
     * all write into this binding.
     */
    private val binding = ViewAppBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AppBar, 0, 0).apply {
            try {
                // getString gives null for an absent attribute; the title falls back to an empty
                // string, while a missing actionButtonTitle hides the button.
                title = getString(R.styleable.AppBar_title) ?: ""
                backIcon = getDrawable(R.styleable.AppBar_backIcon)
                shareIcon = getDrawable(R.styleable.AppBar_shareIcon)
                editIcon = getDrawable(R.styleable.AppBar_editIcon)
                actionButtonTitle = getString(R.styleable.AppBar_actionButtonTitle)
            } finally {
                recycle()
            }
        }
    }

    var title: String
        set(value) {
            binding.titleTv.text = value
        }
        get() = binding.titleTv.text.toString()

    private var backIcon: Drawable?
        set(value) {
            // A null drawable hides the icon with GONE; a non-null one only sets the image and
            // does not change visibility.
            if (value == null) binding.backIcon.visibility = View.GONE else
            binding.backIcon.setImageDrawable(value)
        }
        get() = binding.backIcon.drawable

    private var shareIcon: Drawable?
        set(value) {
            if (value == null) binding.shareIcon.visibility = View.GONE else
            binding.shareIcon.setImageDrawable(value)
        }
        get() = binding.shareIcon.drawable

    var editIcon: Drawable?
        set(value) {
            if (value == null) binding.editIcon.visibility = View.GONE else
            binding.editIcon.setImageDrawable(value)
        }
        get() = binding.editIcon.drawable

    var actionButtonTitle: String?
        set(value) {
            // Unlike the icons, a non-null title also makes the button visible again, so it can
            // undo hideActionButton.
            if (value == null) binding.buttonAction.visibility = View.GONE else {
                binding.buttonAction.visibility = View.VISIBLE
                binding.buttonAction.title = value
            }
        }

        get() = binding.buttonAction.title

    fun enableActionButton(state: Boolean) {
        binding.buttonAction.isEnabled = state
    }

    fun hideActionButton() {
        binding.buttonAction.visibility = View.GONE
    }

    fun hideEditIcon() {
        binding.editIcon.visibility = View.GONE
    }

    fun hideBackIcon() {
        binding.backIcon.visibility = View.GONE
    }

    fun setOnBackClickListener(onClick: () -> Unit) {
        // Each call replaces the previous listener; the clicked View is dropped and only the
        // lambda runs.
        binding.backIcon.setOnClickListener { onClick() }
    }

    fun setOnShareClickListener(onClick: () -> Unit) {
        binding.shareIcon.setOnClickListener { onClick() }
    }

    fun setOnEditClickListener(onClick: () -> Unit) {
        binding.editIcon.setOnClickListener { onClick() }
    }

    fun setOnActionButtonClickListener(onClick: () -> Unit) {
        binding.buttonAction.setOnClickListener { onClick() }
    }
}
