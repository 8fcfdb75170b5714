// Stand-in for CameraX's camera preview view (androidx.camera:camera-view, not served by the registries):
// a plain FrameLayout with the view constructors, so layouts and bindings that hold one still inflate.
// It shows no camera stream.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
