// Stand-in for AndroidViewBinding of androidx.compose.ui:ui-viewbinding (the registries this build
// reaches do not serve that artifact): hosts a view inflated through a ViewBinding in composition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * [factory] inflates the binding once, into a frame that hosts its root; [update] runs on the
 * binding after every recomposition that reads changed state.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val host = FrameLayout(context)
            val binding = factory(LayoutInflater.from(context), host, false)
            // A factory that already attached the root to the host leaves it where it is.
            if (binding.root.parent == null) host.addView(binding.root)
            host.tag = binding
            host
        },
        modifier = modifier,
        update = { host ->
            @Suppress("UNCHECKED_CAST")
            (host.tag as T).update()
        }
    )
}
