// Stand-in for Zoomy's ZoomListener (com.ablanco:zoomy; no registry this build reaches serves it):
// told when a pinch zoom on the target starts and when it has ended.
package com.ablanco.zoomy

import android.view.View

interface ZoomListener {
    /** The zoom has ended and the view is back in place. */
    fun a(view: View)

    /** A pinch has started zooming the view. */
    fun b(view: View)
}
