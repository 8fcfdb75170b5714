package unnamed

/**
 * The size in pixels of the picture a stream shows; the stream's preview keeps its aspect ratio.
 */
data class VideoSize(val width: Int, val height: Int)
