/*
 * Builds Compose pieces for the shaft measurement screens: a label that draws a capital B with a
 * smaller, lowered c and a bracketed length unit, and a non-scrolling four-column lazy grid with a
 * narrow first column and three equal columns after it. The label greys out when disabled, and the
 * grid takes its rows as caller-supplied LazyGridScope content.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.greyDark
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.util.Constants

/**
 * The label is drawn in titleMedium, and only the c span switches to the labelMedium size with the
 * constant baseline shift so that it reads as a subscript. When enabled is false, both the base
 * text and the span use greyDark instead of greyDarkest.
 */
@Composable
fun TaperedLabel(
    modifier: Modifier = Modifier,
    lengthAbbrev: String,
    enabled: Boolean = true
) {
    val textStyle = MaterialTheme.typography.titleMedium
    Text(
        text = buildAnnotatedString {
            append("B")
            withStyle(
                SpanStyle(
                    color = if(enabled) greyDarkest else greyDark,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontWeight = textStyle.fontWeight,
                    baselineShift = BaselineShift(Constants.SUBSCRIPT_OFFSET)
                )
            ) {
                append("c")
            }
            // This is appended after the styled span closes, so it returns to full size and the
            // normal baseline; for example, "mm" gives B, a subscript c, then " [mm]".
            append(" [$lengthAbbrev]")
        }, modifier = modifier, color = if(enabled) greyDarkest else greyDark , style = textStyle
    )
}

@Composable
fun ShaftRow(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    content: LazyGridScope.() -> Unit,
) {
    LazyVerticalGrid(
        columns = object : GridCells {
            override fun Density.calculateCrossAxisCellSizes(
                availableSize: Int,
                spacing: Int
            ): List<Int> {
                // Widths are in pixels: with availableSize 1000 and spacing 20, the first column
                // gets 980 × 0.08 truncated to 78, and each of the others gets (1000 − 78) / 3 =
                // 307 by integer division.
                val firstColSize = ((availableSize - spacing).toDouble() * .08).toInt()
                val colSize = (availableSize - firstColSize) / 3
                return listOf(firstColSize, colSize, colSize, colSize)
            }
        },
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.spacing_quarter)),
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        userScrollEnabled = false,
        content = content,
    )
}
