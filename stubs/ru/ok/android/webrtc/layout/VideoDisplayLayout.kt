// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// The size a video is shown at and how it fits there.
package ru.ok.android.webrtc.layout

data class VideoDisplayLayout(val width: Int, val height: Int, val fit: Fit) {
    enum class Fit { CONTAIN, COVER }

    class Builder {
        private var width = 0
        private var height = 0
        private var fit = Fit.CONTAIN

        fun setWidth(width: Int): Builder = apply { this.width = width }

        fun setHeight(height: Int): Builder = apply { this.height = height }

        fun setFit(fit: Fit): Builder = apply { this.fit = fit }

        fun build(): VideoDisplayLayout = VideoDisplayLayout(width, height, fit)
    }
}
