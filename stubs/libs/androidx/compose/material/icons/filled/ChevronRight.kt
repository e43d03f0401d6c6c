// Stand-in for Icons.Filled.ChevronRight of material-icons-extended, which no registry serves;
// built with icons-core's materialIcon/materialPath.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.ChevronRight: ImageVector by lazy {
    materialIcon(name = "Filled.ChevronRight") {
        materialPath {
            moveTo(10f, 6f)
            lineTo(8.59f, 7.41f)
            lineTo(13.17f, 12f)
            lineToRelative(-4.58f, 4.59f)
            lineTo(10f, 18f)
            lineToRelative(6f, -6f)
            close()
        }
    }
}
