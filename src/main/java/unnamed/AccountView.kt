package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.lorrevio.client.v3.mvp.account.model.AccountContract
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The own-account screen as AccountPresenter sees it: the screen's model, the in-process broadcast
 * manager the photo upload broadcasts arrive on, and the screens it opens itself.
 */
interface AccountView : IMvpLifecycleView {

    val viewModel: AccountContract

    fun getReceiverRegistry(): LocalBroadcastManager?

    fun openTravelList()

    fun openMtsTestPage()

    fun askToEnableFingerprint()
}
