package unnamed

import android.content.Intent
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The advanced payment screen as its presenter sees it: it closes with a result intent.
 */
interface IAdvancedPaymentActivity : IMvpLifecycleView {
    fun finishWithResult(resultIntent: Intent, success: Boolean)
}
