// Stand-in for Icons.Filled.Groups of material-icons-extended, which no registry serves;
// built with icons-core's materialIcon/materialPath: three people.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Groups: ImageVector by lazy {
    materialIcon(name = "Filled.Groups") {
        materialPath {
            // The middle person's shoulders
            moveTo(12f, 12.75f)
            curveToRelative(1.63f, 0f, 3.07f, 0.39f, 4.24f, 0.9f)
            curveToRelative(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f)
            verticalLineTo(18f)
            horizontalLineTo(6f)
            verticalLineToRelative(-1.61f)
            curveToRelative(0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f)
            curveToRelative(1.17f, -0.52f, 2.61f, -0.91f, 4.24f, -0.91f)
            close()
            // The side people's heads
            for (x in floatArrayOf(4f, 20f)) {
                moveTo(x, 13f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                close()
            }
            // The left person's shoulders
            moveTo(5.13f, 14.1f)
            curveToRelative(-0.37f, -0.06f, -0.74f, -0.1f, -1.13f, -0.1f)
            curveToRelative(-0.99f, 0f, -1.93f, 0.21f, -2.78f, 0.58f)
            curveTo(0.48f, 14.9f, 0f, 15.62f, 0f, 16.43f)
            verticalLineTo(18f)
            horizontalLineToRelative(4.5f)
            verticalLineToRelative(-1.61f)
            curveToRelative(0f, -0.83f, 0.23f, -1.61f, 0.63f, -2.29f)
            close()
            // The right person's shoulders
            moveTo(24f, 16.43f)
            curveToRelative(0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f)
            curveToRelative(-0.85f, -0.37f, -1.79f, -0.58f, -2.78f, -0.58f)
            curveToRelative(-0.39f, 0f, -0.76f, 0.04f, -1.13f, 0.1f)
            curveToRelative(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f)
            verticalLineTo(18f)
            horizontalLineTo(24f)
            verticalLineToRelative(-1.57f)
            close()
            // The middle person's head
            moveTo(12f, 6f)
            curveToRelative(1.66f, 0f, 3f, 1.34f, 3f, 3f)
            reflectiveCurveToRelative(-1.34f, 3f, -3f, 3f)
            reflectiveCurveToRelative(-3f, -1.34f, -3f, -3f)
            reflectiveCurveToRelative(1.34f, -3f, 3f, -3f)
            close()
        }
    }
}
