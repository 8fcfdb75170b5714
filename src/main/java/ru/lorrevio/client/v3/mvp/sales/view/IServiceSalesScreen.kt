package ru.lorrevio.client.v3.mvp.sales.view

import android.content.Intent
import ru.lorrevio.client.v3.mvp.sales.presenter.IServiceSalesScreenPresenter as ScreenPresenter
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView as ScreenView

interface IServiceSalesScreen : ScreenView {

    fun getPresenter(): ScreenPresenter

    fun getServiceName(id: Int): String

    /**
     * The outcome is passed as a separate success flag, so callers need not inspect the result
     * intent to tell success from failure.
     */
    fun finishWithResult(resultIntent: Intent, success: Boolean)

    fun close()

    enum class Service {
        FEATURED_PHOTO,
        PHOTOLINE,
        MAKE_TOP,
        GIFTS,
        TOP_UP,
        VIP,
        CHARGED_VIP,
        TRIAL_PRODUCT,
        UNKNOWN
    }
}
