/*
 * Sends retargeting or conversion pixel hits requested by a web app to the superapp API and
 * reports the outcome back through the bridge. Each instance is fixed by its factory to one pixel
 * type and the matching API method, which names every analytics event, validation and reply.
 * sendPixel tracks and validates on the caller's thread. trackPixel then runs on the main thread,
 * builds the request observable with buildPixelRequest and subscribes to it, tying the
 * subscription to the presenter's view.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable
import unnamed.PixelRequests.ConversionPixelRequest
import unnamed.PixelRequests.PixelRequest
import unnamed.PixelRequests.RetargetingPixelRequest
import unnamed.SuperAppApi
import unnamed.disposeOn
import unnamed.optFloatOrNull
import unnamed.optLongOrNull
import unnamed.optStringOrNull

internal class JsPixelDelegate private constructor(
    private val bridge: JsVkBrowserCoreBridge,
    private val pixelType: PixelType,
    private val apiMethod: JsApiMethodType
) {

    fun sendPixel(jsonParams: String?) {
        with(bridge.presenter) {
            this?.analytics?.track(
                apiMethod.methodName()
            )
        }

        if (!bridge.validate(
                apiMethod,
                jsonParams
            )
        ) return
        ThreadUtils.runOnMainThread { trackPixel(jsonParams) }
    }

    @Throws(Exception::class)
    private fun buildPixelRequest(data: String?): Observable<Boolean> {
        val json = JSONObject(data)
        val pixelRequest = PixelRequest(
            code = json.getString("pixel_code"),
            url = bridge.presenter?.url ?: bridge.presenter?.app?.webViewUrl,
            appId = bridge.presenter?.appId
        )

        return when (pixelType) {
            PixelType.RETARGETING -> {
                // event is read with optString and so is never null, while the other optional
                // fields become null when absent.
                val retargeting = RetargetingPixelRequest(
                    request = pixelRequest,
                    event = json.optString("event"),
                    targetGroupId = json.optLongOrNull("target_group_id"),
                    priceListId = json.optLongOrNull("price_list_id"),
                    productsEvent = json.optStringOrNull("products_event"),
                    productsParams = json.optStringOrNull("products_params")
                )
                SuperAppApi.superappApi.pixels.retargeting(retargeting)
            }
            PixelType.CONVERSION -> {
                val conversion = ConversionPixelRequest(
                    request = pixelRequest,
                    conversionEvent = json.optStringOrNull("conversion_event"),
                    conversionValue = json.optFloatOrNull("conversion_value")
                )
                SuperAppApi.superappApi.pixels.conversion(conversion)
            }
        }
    }

    private fun trackPixel(data: String?) {
        // Without a view there is nothing to bind the subscription to, so the call fails with
        // UNKNOWN_ERROR before any request is built.
        val view = bridge.presenter?.view ?: let {
            bridge.sendError(
                apiMethod,
                VkAppsErrors.Client.UNKNOWN_ERROR
            )
            return
        }

        val pixelRequestObservable = try {
            buildPixelRequest(data)
        } catch (error: Throwable) {
            bridge.sendError(
                apiMethod,
                VkAppsErrors.Client.INVALID_PARAMS
            )
            return
        }

        // The subscription lives as long as the view
        pixelRequestObservable.subscribe(
            { result ->
                if (result) {
                    // A true result answers with {"result": true}. A false result becomes
                    // UNKNOWN_ERROR, and a stream error is passed to sendError as is.
                    bridge.sendSuccess(apiMethod, JSONObject().put("result", true))
                } else {
                    bridge.sendError(apiMethod, VkAppsErrors.Client.UNKNOWN_ERROR)
                }
            },
            { error -> bridge.sendError(apiMethod, error) })
            .disposeOn(view)
    }

    enum class PixelType { RETARGETING, CONVERSION }

    /**
     * The constructor is private, so these factories are the only way to pair a pixel type with
     * its API method: conversion goes with CONVERSION_HIT and retargeting with RETARGETING_PIXEL.
     */
    companion object {

        fun conversion(bridge: JsVkBrowserCoreBridge) =
            JsPixelDelegate(
                bridge,
                PixelType.CONVERSION,
                JsApiMethodType.CONVERSION_HIT
            )

        fun retargeting(bridge: JsVkBrowserCoreBridge) =
            JsPixelDelegate(
                bridge,
                PixelType.RETARGETING,
                JsApiMethodType.RETARGETING_PIXEL
            )
    }
}
