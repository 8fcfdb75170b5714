// Stand-in for VK's VkUiBaseCommand (the base of the superapp browser's commands; no registry serves it,
// the files name it unnamed.VkUiBaseCommand): what a command reaches of the browser that runs it. The
// browser is not rebuilt here: it would hand a command its bridge, analytics, subscriptions and the mini
// app's permissions; until then a command answers nothing and counts every permission as denied.
package unnamed

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class VkUiBaseCommand {
    var browserBridge: JsVkBrowserCoreBridge? = null
    var browserAnalytics: VkAppsAnalytics? = null
    var browserDisposables: CompositeDisposable? = null
    var permissionsHandler: VkUiPermissionsHandler? = null

    private var param: String? = null

    abstract fun execute(reqData: String?)

    /** Keeps [param] for the next start. */
    fun setParam(param: String?) {
        this.param = param
    }

    /** Runs the command with the kept parameter. */
    fun start() = execute(param)

    protected fun bridge(): JsVkBrowserCoreBridge? = browserBridge

    protected fun analytics(): VkAppsAnalytics? = browserAnalytics

    protected fun disposables(): CompositeDisposable? = browserDisposables

    /** Hands [requestPermission] whether the mini app already holds [permission]; without a permissions handler, [actionOnPermissionDenied] runs. */
    protected fun checkPermission(
        permission: VkUiPermissionsHandler.Permissions,
        requestPermission: (Boolean) -> Unit,
        actionOnPermissionDenied: () -> Unit,
    ) {
        val handler = permissionsHandler ?: return actionOnPermissionDenied()
        requestPermission(handler.isGranted(permission))
    }
}
