package unnamed

/**
 * One cell of a code input, as the code view drives it.
 */
interface DigitViewHolder {
    fun setErrorState(hasError: Boolean)

    fun setDigitText(digitText: String)

    fun requestCodeFocus(): Boolean

    fun setEnabled(enable: Boolean)
}
