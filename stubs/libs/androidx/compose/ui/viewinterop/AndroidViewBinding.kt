// Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding), which no
// registry serves; written on AndroidView: the binding is inflated once, without attaching it, into
// a throwaway parent that gives its root the layout params.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Has no update block, unlike Compose's AndroidViewBinding.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).root },
        modifier = modifier
    )
}
