package edna.chatcenter.ui.visual.fragments

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Collector to configure the user typing subscription.
 */
internal class ConfigureUserTypingSubscriptionCollector(

    private val nextTime: Ref.LongRef,
    private val typingIntervalSeconds: Ref.IntRef,
    private val scope: CoroutineScope,
    private val fragment: ChatFragment

) : FlowCollector<String> {

    /**
     * Handles text changes from the user input and triggers the typing event
     * at most once per typing interval.
     *
     * @param value The current input text value.
     */
    override suspend fun emit(value: String) {

        val current = System.currentTimeMillis()
        // Blank text never counts as typing. Only text that arrives once the interval has passed
        // does.
        if (value.isNotBlank() && current >= nextTime.element) {

            // With an interval of 3 seconds and typing at 10000 ms, the next event is allowed at
            // 13000 ms or later. The interval is read on each emit, so changes to it apply at
            // once.
            nextTime.element = current + typingIntervalSeconds.element * 1000L
            // The time window moves on even when the scope is no longer active.
            val scopeIsActive = scope.isActive
            if (scopeIsActive) {

                fragment.onInputChanged(value)
            }
        }
    }
}
