package edna.chatcenter.ui.visual.fragments

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Configuration for user typing subscription.
 * Collects the input text changes and triggers the typing event.
 *
 * @see ConfigureUserTypingSubscriptionCollector
 */
internal class ConfigureUserTypingSubscriptionAction(

    private val fragment: ChatFragment,
    private val typingIntervalSeconds: Ref.IntRef

) {
    /**
     * Collects the input text of the fragment to trigger the typing event.
     *
     * @param scope The coroutine scope to control the lifecycle of the subscription.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        // The window starts now, so the first non-blank text sends a typing event right away.
        val nextTime = Ref.LongRef()
        nextTime.element = System.currentTimeMillis()
        // This suspends until the flow completes or the scope is cancelled.
        fragment.inputTextObservable.collect(

            collector = ConfigureUserTypingSubscriptionCollector(
                nextTime, typingIntervalSeconds, scope, fragment
            )
        )
    }
}
