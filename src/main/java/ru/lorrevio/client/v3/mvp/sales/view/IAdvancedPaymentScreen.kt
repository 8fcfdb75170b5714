package ru.lorrevio.client.v3.mvp.sales.view

import android.content.Intent
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * Общая вью для всех root-вью экранов покупок (больших и маленьких).
 */
interface IAdvancedPaymentScreen : IMvpLifecycleView {
    /**
     * Called on the root view with the result intent and whether the payment succeeded.
     */
    fun onPaymentResult(resultIntent: Intent, success: Boolean)
}
