/*
 * A ViewPager that sizes its height to its tallest page instead of taking the height it is given.
 */
package com.soltador.bearingassist.scene.bearing.filter

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

class DimensionFilterViewPager : ViewPager {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrap the pager height to its tallest child
        var wrappingHeight = 0
        // Each child is measured with an unspecified height to get its natural height.
        children.forEach { view ->
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (view.measuredHeight > wrappingHeight) {
                wrappingHeight = view.measuredHeight
            }
        }
        super.onMeasure(
            widthMeasureSpec,
            if (wrappingHeight != 0) {
                // If no child reports any height, for example before any page is attached, the
                // parent's height spec is used unchanged.
                MeasureSpec.makeMeasureSpec(wrappingHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }
}
