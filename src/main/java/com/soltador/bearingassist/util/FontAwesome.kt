/*
 * A text view whose three constructors all call init, which loads a typeface from an asset file
 * and sets it, so the view uses that font however it is created.
 */
package com.soltador.bearingassist.util

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FontAwesome : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        typeface = Typeface.createFromAsset(context.assets, "fontawesome-webfont.ttf")
    }
}
