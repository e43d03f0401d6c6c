package com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.soltador.bearingassist.ui.theme.greyDarker

/**
 * A rectangle whose corners are rounded with a radius that follows its size: a quarter of the
 * shorter side, so a table cell of any height gets the same look.
 */
class AutoCircularDashedShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // A quarter of the shorter side keeps each corner within half of that side, so the corners
        // never overlap. For example, 200 x 40 gives a radius of 10, and an empty box gives 0.
        val radius = minOf(size.width, size.height) / 4f
        return Outline.Rounded(RoundRect(size.toRect(), CornerRadius(radius, radius)))
    }
}

/**
 * Draws a dashed outline of the given shape behind the content; dimmed when disabled.
 */
fun Modifier.dashes(
    shape: Shape,
    enabled: Boolean = true,
    color: Color = greyDarker,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = 4.dp,
): Modifier = drawBehind {
    // The outline is rebuilt from the current size on every draw, so the dashes follow the box as
    // it resizes. this@drawBehind supplies the density the shape needs.
    val path = Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@drawBehind)) }
    // Dash and gap are the same length. At 4 dp on a 2.5x screen, that is 10 px on and 10 px off.
    val dash = dashLength.toPx()
    drawPath(
        path = path,
        color = if (enabled) color else color.copy(alpha = 0.38f),
        style = Stroke(width = strokeWidth.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash))),
    )
}
