/*
 * Supplies the two dimension pages of the filter pager, fixed values at position 0 and intervals
 * at 1, and pushes new values into pages that already exist. updateData keeps values for one page
 * only and calls notifyDataSetChanged. The pager then calls getItemPosition for each live page,
 * which hands the page its values; the other page gets null and is emptied.
 */
package com.soltador.bearingassist.scene.bearing.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DimensionFilterAdapter(
    fm: FragmentManager,
    private val listener: DimensionFilterListener
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fixedDimensions: FilterDimension? = null
    private var intervalDimensions: FilterDimension? = null

    override fun getItemPosition(`object`: Any): Int {
        when (`object`) {
            is DimensionFixedValueFragment -> `object`.updateArgs(fixedDimensions)
            is DimensionIntervalFragment -> `object`.updateArgs(intervalDimensions)
        }
        // The default result keeps pages in place, so they are updated rather than recreated.
        return super.getItemPosition(`object`)
    }

    /**
     * Called only when the pager first creates a page; later values arrive through
     * getItemPosition.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> DimensionFixedValueFragment.newInstance(fixedDimensions, listener)
            else -> DimensionIntervalFragment.newInstance(intervalDimensions, listener)
        }
    }

    override fun getCount(): Int {
        return 2
    }

    fun updateData(data: FilterDimension, type: DimensionType?) {
        when (type) {
            DimensionType.FIXED -> {
                fixedDimensions = data
                intervalDimensions = null
                notifyDataSetChanged()
            }
            DimensionType.INTERVAL -> {
                fixedDimensions = null
                intervalDimensions = data
                notifyDataSetChanged()
            }
            // With no type, both pages keep their values.
            null -> {}
        }
    }
}
