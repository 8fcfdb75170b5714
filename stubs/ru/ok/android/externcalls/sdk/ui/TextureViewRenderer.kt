// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Plain stand-in for the view that shows a participant's video: a TextureView that keeps its
// scaling settings; frames come only from the calls media engine, which is not part of this build.
package ru.ok.android.externcalls.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import org.webrtc.RendererCommon

open class TextureViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextureView(context, attrs) {

    var scalingTypeMatchOrientation: RendererCommon.ScalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED
        private set
    var scalingTypeMismatchOrientation: RendererCommon.ScalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED
        private set
    var useAlternateLayout: Boolean = false
        private set

    fun setScalingType(matchOrientation: RendererCommon.ScalingType, mismatchOrientation: RendererCommon.ScalingType) {
        scalingTypeMatchOrientation = matchOrientation
        scalingTypeMismatchOrientation = mismatchOrientation
        requestLayout()
    }

    fun setUseAlternateLayout(use: Boolean) {
        useAlternateLayout = use
    }

    /** Drops the last shown frame. */
    fun clearImage() {
        invalidate()
    }
}
