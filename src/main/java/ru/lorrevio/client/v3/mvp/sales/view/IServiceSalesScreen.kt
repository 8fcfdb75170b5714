/*
 * Declares what a sales screen view offers its caller: a view model, string lookup by id, the host
 * activity, and finishing with a result intent.
 */
package ru.lorrevio.client.v3.mvp.sales.view

import android.app.Activity
import android.content.Intent
import ru.lorrevio.client.v3.mvp.sales.model.ServiceSalesScreenViewModel
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

interface IServiceSalesScreen : IMvpLifecycleView {

    val screenViewModel: ServiceSalesScreenViewModel

    fun resolveString(id: Int): String

    /**
     * Nullable, so callers must handle a null return before using the activity.
     */
    fun getHostActivity(): Activity?

    fun finishWithResult(resultIntent: Intent, success: Boolean)

    /**
     * UNKNOWN sits beside the named services as a value for none of them.
     */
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
