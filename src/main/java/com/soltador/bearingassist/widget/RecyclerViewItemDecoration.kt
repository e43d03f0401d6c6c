/*
 * An item decoration that draws a divider drawable over the list, after its children, as a strip
 * below each attached child except the last one.
 */
package com.soltador.bearingassist.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltador.bearingassist.R

class RecyclerViewItemDecoration(
    context: Context,
    private val marginLeft: Float = 0f,
    private val marginRight: Float = 0f
) : RecyclerView.ItemDecoration() {

    private lateinit var divider: Drawable

    init {
        ContextCompat.getDrawable(context, R.drawable.divider_shape)?.apply { divider = this }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = (parent.paddingLeft + marginLeft).toInt()
        // Adding marginRight moves the right edge outward: width 1080, paddingRight 16 and
        // marginRight 8 give 1072 instead of 1064.
        val right = (parent.width - parent.paddingRight + marginRight).toInt()

        val childCount = parent.childCount
        // No divider below the last child.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
