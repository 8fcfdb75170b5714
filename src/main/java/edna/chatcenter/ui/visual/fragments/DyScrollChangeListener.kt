package edna.chatcenter.ui.visual.fragments

/**
 * Function reference forwarding to [ChatFragment.onDyScrollChange].
 */
internal class DyScrollChangeListener(
    private val receiver: ChatFragment

) : (Int, Int, Boolean, Boolean) -> Unit {

    /**
     * Passes all arguments on to [ChatFragment.onDyScrollChange].
     */
    override fun invoke(dy: Int, position: Int, firstFlag: Boolean, secondFlag: Boolean) {

        // The arguments are passed through unchanged and in the same order.
        receiver.onDyScrollChange(dy, position, firstFlag, secondFlag)
    }
}
