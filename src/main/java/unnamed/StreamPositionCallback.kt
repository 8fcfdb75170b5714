package unnamed

/**
 * The stream viewing activity as a stream page sees it: the page asks to close a finished or
 * failed stream, and asks which stream is the current one.
 */
interface StreamPositionCallback {
    fun onStreamFinished(streamId: Int)

    fun getCurrentStream(): StreamItem?
}
