package unnamed

/**
 * Told when one cell of a code input changes: [digit] is the cell's new text (empty when erased)
 * and [position] the cell's index.
 */
interface CodeInputListener {
    fun onDigitChanged(digit: String, position: Int)
}
