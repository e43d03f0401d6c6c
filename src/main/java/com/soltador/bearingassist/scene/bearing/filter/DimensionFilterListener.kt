/*
 * Receives text changes from the dimension pages, each tagged with the page's DimensionType so
 * edits from the inactive page can be ignored.
 */
package com.soltador.bearingassist.scene.bearing.filter

interface DimensionFilterListener {
    fun onInnerDiameterChanged(
        value: String,
        type: DimensionType
    )

    fun onOuterDiameterChanged(
        value: String,
        type: DimensionType
    )

    fun onDepthChanged(
        value: String,
        type: DimensionType
    )
}
