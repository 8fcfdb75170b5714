package unnamed

/**
 * The incoming call screen's model: the id of the call shown, and the end of that call.
 */
interface AnswerCallScreenModel {
    val callId: String

    fun onCallEnded()
}
