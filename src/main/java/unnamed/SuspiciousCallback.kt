package unnamed

/**
 * The stream viewing activity as its stream page sees it: while the viewed stream is marked
 * suspicious its view is blocked, and unblocked when the mark is gone.
 */
interface SuspiciousCallback {
    fun openSuspiciousBlock()

    fun closeSuspiciousBlock()
}
