package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The incoming call screen as its presenter sees it: the screen's model and the in-process
 * broadcast manager the heads-up notification's hang-up arrives on.
 */
interface AnswerCallScreenView : IMvpLifecycleView {
    fun getViewModel(): AnswerCallScreenModel

    fun getBroadcastManager(): LocalBroadcastManager
}
