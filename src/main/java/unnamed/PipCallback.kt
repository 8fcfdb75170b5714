package unnamed

/**
 * A stream activity that shrinks into a picture-in-picture window on request.
 */
interface PipCallback {
    fun enterPipMode()
}
