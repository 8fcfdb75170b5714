/*
 * Provides the passport view used for sat authentication. Its init first unwraps the context to
 * the hosting FragmentActivity, then builds the authenticator view, router and presenter, and
 * binds an initial model with new or default content options. Rx binding, errors, messages and
 * loading are forwarded to the authenticator view. Flow type and service go to the router, which
 * is cleared when the presenter detaches.
 */
package com.vk.auth.passport

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.satauth.VkSatAuthenticatorView
import unnamed.ApiErrorViewDelegate
import unnamed.ContextThemeHelper
import unnamed.DefaultContentOptions
import unnamed.NewPassportContentOptions
import io.reactivex.rxjava3.core.Observable
import unnamed.OpenerCallback
import unnamed.SatAuthView
import unnamed.SingleStream
import unnamed.VkPassportModel

/**
 * The context given to the base view is theme-wrapped, so the context seen in init is a wrapper,
 * not the activity.
 */
internal class VkPassportView @JvmOverloads constructor(ctx: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : VkBasePassportView(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr), SatAuthView {


    override val activity: FragmentActivity

    override val presenter: VkPassportPresenter<VkPassportView, VkPassportRouter>
    private val authenticatorView: VkSatAuthenticatorView
    private val router: VkPassportRouter

    init {
        // Unwrap the context until the hosting FragmentActivity is found
        var hostContext: Context = context
        // The loop stops at the first FragmentActivity or at the first context that is not a
        // wrapper.
        while (hostContext !is FragmentActivity && hostContext is ContextWrapper) {
            hostContext = hostContext.baseContext
        }
        val hostActivity: Activity? = if (hostContext is FragmentActivity) hostContext else null
        // If no FragmentActivity was found, the !! throws, so this view can only be created inside
        // a FragmentActivity.
        authenticatorView = VkSatAuthenticatorView(hostActivity!! as FragmentActivity)
        router = VkPassportRouter(context)
        // The router must exist before this point, since the presenter receives it and the
        // presenter's init builds the authenticator delegate from this view and router.
        presenter = VkPassportPresenter(this, router)
        activity = authenticatorView.activity
        // The new content options are used only when the local flag and isNewPassportAvailable()
        // both hold.
        val options = if (useNewPassport && isNewPassportAvailable()) {
            NewPassportContentOptions()
        } else {
            DefaultContentOptions()
        }
        bindModel(VkPassportModel(contentOptions = options), false)
    }

    override fun <T : Any> bindObservable(source: Observable<T>): Observable<T> =
            authenticatorView.bindObservable(source)

    override fun <T : Any> bindSingle(single: SingleStream<T>): SingleStream<T> =
            authenticatorView.bindSingle(single)

    override fun showError(error: String, title: Int?) {
        authenticatorView.showError(error, title)
    }

    override fun showMessage(message: String) {
        authenticatorView.showMessage(message)
    }

    override fun setFlowServiceName(service: String) {
        router.setFlowService(service)
    }

    fun setOpenerCallback(openerCallback: OpenerCallback) {
        presenter.setOpenerCallback(openerCallback)
    }

    override fun setLoading(isLoading: Boolean) {
        authenticatorView.setLoading(isLoading)
    }

    override fun createErrorDelegate(): ApiErrorViewDelegate = DefaultCommonApiErrorViewDelegate(context)

    /**
     * SecurityInfoDelegate calls this with a warning level string or null; the value is stored in
     * the router's flow tracker.
     */
    override fun setFlowTypeField(flowType: String?) {
        router.setFlowType(flowType)
    }

    override fun detachPresenter() {
        // This disposes any pending app launch and resets flow tracking; the presenter's own
        // subscriptions are released in its onDestroy.
        router.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The authenticator view is detached after the base view finishes its own detach handling.
        authenticatorView.detach()
    }
}
