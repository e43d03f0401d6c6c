// Stand-in for Icons.Outlined.FilterList of material-icons-extended, which no registry serves;
// built with icons-core's materialIcon/materialPath: three bars, long to short.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.FilterList: ImageVector by lazy {
    materialIcon(name = "Outlined.FilterList") {
        materialPath {
            moveTo(3f, 6f)
            horizontalLineToRelative(18f)
            verticalLineToRelative(2f)
            horizontalLineTo(3f)
            close()
            moveTo(6f, 11f)
            horizontalLineToRelative(12f)
            verticalLineToRelative(2f)
            horizontalLineTo(6f)
            close()
            moveTo(10f, 16f)
            horizontalLineToRelative(4f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(-4f)
            close()
        }
    }
}
