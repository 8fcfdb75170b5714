/*
 * Handles a web app's community requests that arrive over the JS bridge: adding the app to a
 * community, community tokens, group info, joining a group and the community widget preview. Most
 * methods first log the method name to the presenter's analytics and return early if the bridge
 * rejects the payload. Results reach the page in one of three ways: the bridge's sendSuccess or
 * sendError calls, the presenter's view, or a command from the presenter's command hub that is
 * given a JSON parameter string and started. Token requests go to the shared auth delegate with
 * its flag set to true.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.res.Resources
import android.text.TextUtils
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.EventNames
import kotlin.math.floor
import org.json.JSONObject
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ClientError
import unnamed.ErrorMapper
import unnamed.EventResult
import unnamed.GroupInfoResult
import unnamed.BrowserView
import unnamed.SuperAppApi
import unnamed.VkUiBaseCommand
import unnamed.VkUiCommandController

/**
 * Holds the bridge, which validates payloads, sends replies and gives access to the presenter,
 * plus the auth delegate that token requests are handed to.
 */
internal open class JsCommunityBridgeDelegate(
    open val bridge: JsVkBrowserCoreBridge,
    open val authDelegate: JsAuthDelegate
) {

    /**
     * Validates through AddToCommunityErrorMapper instead of a JsApiMethodType. When the check
     * passes, the view's onAddToCommunity takes over and this method sends nothing back.
     */
    fun addToCommunity(data: String?) {
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track("VKWebAppAddToCommunity")
        if (!bridge.validateWithMapper(data, AddToCommunityErrorMapper())) {
            return
        }
        bridge.presenter?.view?.onAddToCommunity()
    }

    /**
     * Unlike the other entry points, this one takes a non-null payload. Once validated, the
     * payload is passed unchanged to handleGetAuthToken together with the GET_COMMUNITY_AUTH_TOKEN
     * type.
     */
    fun getCommunityAuthToken(data: String) {
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN.methodName())
        if (!bridge.validate(JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN, data)) {
            return
        }
        authDelegate.handleGetAuthToken(data, true, JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN)
    }

    fun getCommunityToken(data: String?) {
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.GET_COMMUNITY_TOKEN.methodName())
        if (!bridge.validate(JsApiMethodType.GET_COMMUNITY_TOKEN, data)) {
            return
        }
        // A null payload that passes validation gets a MISSING_PARAMS reply and never reaches the
        // auth delegate.
        if (data == null) {
            bridge.sendError(
                JsApiMethodType.GET_GROUP_INFO,
                VkAppsErrors.Client.MISSING_PARAMS
            )
        } else {
            authDelegate.handleGetAuthToken(data, true, JsApiMethodType.GET_COMMUNITY_TOKEN)
        }
    }

    fun getGroupInfo(data: String?) {
        // A null payload returns here with no analytics, no validation and no reply to the page.
        if (data == null) {
            return
        }
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.GET_GROUP_INFO.methodName())
        if (!bridge.validate(JsApiMethodType.GET_GROUP_INFO, data)) {
            return
        }
        try {
            // Unparsable JSON or a missing or non-numeric group_id throws into the catch below,
            // which answers INVALID_PARAMS.
            val groupId: Long = JSONObject(data).getLong("group_id")
            val disposable: Disposable = SuperAppApi.getApi()
                .communities
                .groupInfo(groupId)
                .subscribe(
                    { groupInfoResult ->
                        onGroupInfoLoaded(
                            bridge,
                            groupInfoResult
                        )
                    },
                    { throwable -> onGroupInfoError(bridge, throwable) })
            // The subscription is registered with the view for disposal. If the presenter or view
            // is null, the disposable is not registered anywhere.
            bridge.presenter?.view?.addDisposable(disposable)
        } catch (e: Exception) {
            bridge.sendError(
                JsApiMethodType.GET_GROUP_INFO,
                VkAppsErrors.Client.INVALID_PARAMS
            )
            WebLogger.logThrowable(e)
        }
    }

    private fun onGroupInfoLoaded(bridge: JsVkBrowserCoreBridge, groupInfo: GroupInfoResult) {
        // A result type of 2 is shown in the view and not sent to the page. Any other type is
        // returned as the method's success payload.
        if (groupInfo.resultType() == 2) {
            bridge.presenter?.view?.showGroupInfo(groupInfo)
        } else {
            // A community owner id is the negated group id
            val application: WebApiApplication? = bridge.presenter?.app
            // Example: if groupInfo.app().id is 123, isAppOwner is true only when the app's
            // ownerId is -123. With no app loaded, it is false.
            val isAppOwner = application != null && -groupInfo.app().id == application.ownerId
            bridge.sendSuccess(
                JsApiMethodType.GET_GROUP_INFO,
                groupInfo.toPayload(isAppOwner)
            )
        }
    }

    private fun onGroupInfoError(bridge: JsVkBrowserCoreBridge, throwable: Throwable) {
        bridge.sendErrorThrowable(JsApiMethodType.GET_GROUP_INFO, throwable)
    }

    fun joinGroup(data: String?) {
        val analytics: VkAppsAnalytics? = bridge.presenter?.analytics
        analytics?.track(JsApiMethodType.JOIN_GROUP.methodName())
        if (!bridge.validate(JsApiMethodType.JOIN_GROUP, data)) {
            return
        }
        ThreadUtils.runOnMainThread {
            val commandController: VkUiCommandController? =
                bridge.presenter?.commandHub
            if (commandController != null) {
                val command: VkUiBaseCommand? =
                    commandController.find(VkUiCommand.JOIN_GROUP)
                command?.run { setParam(data); start() }
            }
        }
    }

    /**
     * Tracks no analytics. It returns silently, with no reply, when there is no presenter or no
     * app.
     */
    fun showCommunityWidgetPreviewBox(data: String?) {
        if (!bridge.validate(
                JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
                data
            )
        ) {
            return
        }
        val appHost: BrowserView.BrowserPresenter? = bridge.presenter
        if (appHost == null) {
            return
        }
        val application: WebApiApplication? = appHost.app
        if (application == null) {
            return
        }
        var params: JSONObject
        // A null or empty payload starts from an empty object. Malformed JSON throws JSONException
        // out of this method, since nothing here catches it.
        if (TextUtils.isEmpty(data)) {
            params = JSONObject()
        } else {
            params = JSONObject(data)
        }
        // app_id, app_name and app_icon overwrite any keys with the same names that the page sent.
        params.put("app_id", application.id)
        params.put("app_name", application.title)
        // Worked example: 72.0 / 1.5 is 48, so at a system display density of 2.0 the icon size is
        // floor(96.0) = 96 px, and at density 3.0 it is 144 px.
        val px: Int =
            floor((72.0 / 1.5 * Resources.getSystem().displayMetrics.density)).toInt()
        params.put("app_icon", application.icon.getImageForSize(px).url)
        val commandController: VkUiCommandController? =
            appHost.commandHub
        if (commandController != null) {
            val command: VkUiBaseCommand? =
                commandController.find(VkUiCommand.COMMUNITY_WIDGET_PREVIEW_BOX)
            command?.run { setParam(params.toString()); start() }
        }
    }

    /**
     * Wraps the client error in an EventResult and tags it with the AddToCommunity event name, so
     * addToCommunity validation failures are reported under that event.
     */
    class AddToCommunityErrorMapper : ErrorMapper {
        override fun createError(clientError: ClientError): EventResult {
            return EventResult(error = clientError)
        }

        override fun getEventName(): EventNames {
            return EventNames.AddToCommunity
        }
    }
}
