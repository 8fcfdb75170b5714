/*
 * Turns back, close, promo and sign-up requests into launching the client auth screen, a pay app
 * (optionally with a promo fragment) or a combo app. Each request first records the chosen path in
 * the flow tracker. It then launches only when its optional action is null or returns true; the
 * action's argument is fixed per method. Only one app-launch subscription is held: each new launch
 * disposes the previous one, and clear disposes it and resets the tracker. Opening auth or a
 * screen goes straight to the navigator.
 */
package com.vk.auth.passport

import android.content.Context
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.core.utils.WebLogger
import unnamed.AuthNavigator
import unnamed.AuthOpenData
import unnamed.FlowTracker
import unnamed.PassportRouter
import unnamed.SatAuthRouter
import unnamed.ScreenOpenData
import unnamed.SubscriptionHandle
import unnamed.SuperAppApi

internal class VkPassportRouter(private val context: Context) : SatAuthRouter, PassportRouter {

    companion object

    private var subscription: SubscriptionHandle? = null
    private val navigator = AuthNavigator(context)
    private val flowTracker = FlowTracker()

    override fun openAuth(data: AuthOpenData) {
        navigator.openAuth(data)
    }

    override fun openScreen(data: ScreenOpenData) {
        navigator.openScreen(data)
    }

    /**
     * Tracking happens before the action runs, so the path is recorded even when the action
     * returns false and nothing opens.
     */
    override fun onBackPressed(action: (() -> Boolean)?) {
        flowTracker.trackPayApp()
        if (action == null || action()) openPayDefault()
    }

    override fun onBackPressedWithFlag(action: ((Boolean) -> Boolean)?) {
        flowTracker.trackComboApp()
        if (action == null || action(false)) openComboApp()
    }

    override fun onCloseRequested(action: (() -> Boolean)?) {
        flowTracker.trackClientAuth()
        if (action == null || action()) openClientAuth()
    }

    override fun onCloseRequestedWithFlag(action: ((Boolean) -> Boolean)?) {
        flowTracker.trackPayApp()
        if (action == null || action(false)) openPayDefault()
    }

    /**
     * The action gets true here, and the promo fragment is appended to the pay app id.
     */
    override fun onPromoRequested(action: ((Boolean) -> Boolean)?) {
        flowTracker.trackPayApp()
        if (action == null || action(true)) openPayApp("#promo=vkconnect-sign-up")
    }

    override fun onSignUpRequested(action: ((Boolean) -> Boolean)?) {
        flowTracker.trackComboApp()
        if (action == null || action(true)) openComboApp()
    }

    internal fun setFlowType(flowType: String?) {
        flowTracker.setFlowType(flowType)
    }

    internal fun setFlowService(service: String) {
        flowTracker.setFlowService(service)
    }

    /**
     * Nulling the handle prevents a later launch from disposing an already disposed subscription.
     */
    fun clear() {
        subscription?.dispose()
        subscription = null
        flowTracker.clear()
    }

    private fun openClientAuth() {
        VkClientAuthLib.launch(context)
    }

    private fun openPayDefault() {
        // With empty params the app id is used unchanged.
        openPayApp("")
    }

    private fun openComboApp() {
        // The previous launch is disposed before replacement, so only the latest result is
        // observed.
        val disp = subscription
        if (disp != null) disp.dispose()
        // Success is ignored, and failures are only logged.
        subscription = SuperAppApi.appLauncher()
                .openApp(context, VkUiAppIds.APP_ID_VK_COMBO.id, "eco_menu")
                .observe({ },
                        { WebLogger.logThrowable(it) })
    }

    private fun openPayApp(params: String) {
        val disp = subscription
        if (disp != null) disp.dispose()
        // Params are concatenated directly after the id with no separator, e.g. the pay id
        // followed by "#promo=vkconnect-sign-up".
        subscription = SuperAppApi.appLauncher()
                .openApp(context, "${VkUiAppIds.APP_ID_VK_PAY.id}$params", "eco_menu")
                .observe({ },
                        { WebLogger.logThrowable(it) })
    }
}
