// Stand-in for Icons.Filled.MoreHoriz of material-icons-extended, which no registry serves;
// built with icons-core's materialIcon/materialPath: three dots in a row.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.MoreHoriz: ImageVector by lazy {
    materialIcon(name = "Filled.MoreHoriz") {
        materialPath {
            for (x in floatArrayOf(6f, 12f, 18f)) {
                moveTo(x, 10f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                close()
            }
        }
    }
}
