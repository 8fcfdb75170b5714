package edna.chatcenter.ui.visual.fragments

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that switches the send buttons of the fragment on each emitted value.
 */
internal class ConfigureRecordButtonVisibilityCollector(

    private val fragment: ChatFragment

) : FlowCollector<Boolean> {

    /**
     * Passes the new state on to [ChatFragment.switchSendButtons].
     *
     * @param value the state emitted by the flow.
     */
    override suspend fun emit(value: Boolean) {

        // Every emitted value is forwarded, including repeats of the same state.
        fragment.switchSendButtons(value)
    }
}
