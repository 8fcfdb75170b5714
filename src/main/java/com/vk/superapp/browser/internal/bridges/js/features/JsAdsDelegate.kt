/*
 * Handles a mini app's ad requests from the JS bridge and answers each one with a success or
 * failure result. Every public entry point first runs bridge.validate on the JSON and returns
 * without a reply if it fails. Banner calls always end in ACCESS_DENIED. Native-ad calls read
 * ad_format and use_waterfall and pass them to the advertisement controller. getAds chains a
 * location lookup, banner-parameter building and the location data provider, then replies on the
 * main thread. The controller's lambdas read the mutable presenter each time they run, so
 * setPresenter and release change what later calls see.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.location.Location
import com.vk.location.common.LocationCommon
import com.vk.superapp.advertisement.AdvertisementControllerImpl
import com.vk.superapp.advertisement.AdvertismentBannerHelper
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.AdUserData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.BrowserView
import unnamed.JsApiCommands
import unnamed.SuperAppApi
import unnamed.WebAdConfig
import unnamed.safeGetBoolean
import unnamed.untilDestroy

class JsAdsDelegate(private val bridge: JsVkBrowserCoreBridge, private var presenter: BrowserView.BrowserPresenter?) {

    /**
     * Null when the controller's constructor throws; every use below then falls back to an
     * UNKNOWN_ERROR reply or does nothing.
     */
    private val adsController = createAdvertisementController()

    /**
     * The first lambda throws through requireNotNull if it is invoked while presenter is null, for
     * example after release.
     */
    private fun createAdvertisementController(): AdvertisementControllerImpl? = runCatching {
        AdvertisementControllerImpl(
            { requireNotNull(presenter).app },
            { presenter?.app?.adConfig }
        )
    }.getOrNull()

    fun checkBannerAd(jsonString: String) {
        val isMethodSafe = bridge.validate(JsApiMethodType.CHECK_BANNER_AD, jsonString)
        if (!isMethodSafe) return

        // Banner ads are always rejected here
        bridge.presenter?.view?.getViewContext()
        SuperAppApi.getAdvertisementProvider()
        // This reports the error under CHECK_BANNER_AD.
        JsApiCommands.onFailure(
            bridge, JsApiMethodType.CHECK_BANNER_AD, VkAppsErrors.Client.ACCESS_DENIED
        )
    }

    fun checkNativeAds(jsonString: String) {
        val method = JsApiMethodType.CHECK_NATIVE_ADS
        val isMethodSafe = bridge.validate(method, jsonString)
        if (!isMethodSafe) return

        try {
            val jsonObject = JSONObject(jsonString)
            // A request without ad_format gets MISSING_PARAMS. Any exception thrown while parsing
            // the JSON or the format lands in the catch and is reported as INVALID_PARAMS.
            if (!jsonObject.has("ad_format")) return JsApiCommands.onFailure(
                bridge, method, VkAppsErrors.Client.MISSING_PARAMS
            )
            val adFormat = AdvertisementType.fromString(jsonObject.getString("ad_format"))
            // A missing use_waterfall key counts as true.
            val useWaterfall = jsonObject.safeGetBoolean("use_waterfall", true)

            val context = bridge.presenter?.view?.getViewContext()
            // The mutable property is copied into a local so it can be smart-cast and cannot
            // change between the null check and its use.
            val presenter = presenter
            if (context != null && presenter != null && adsController != null) {
                // No reply is sent from this method on this path.
                adsController.hasPreloadAd(context, presenter.appId, adFormat, useWaterfall)
                return
            }
            JsApiCommands.onFailure(bridge, method, VkAppsErrors.Client.UNKNOWN_ERROR)
        } catch (t: Throwable) {
            JsApiCommands.onFailure(bridge, JsApiMethodType.CHECK_NATIVE_ADS, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun getAds(jsonString: String) {
        val method = JsApiMethodType.GET_ADS
        val isMethodSafe = bridge.validate(method, jsonString)
        if (!isMethodSafe) return

        // The context is used only while the presenter still has a view. Otherwise the page gets
        // UNKNOWN_ERROR.
        val context = bridge.presenter?.view?.getViewContext()?.takeIf {
            presenter?.view != null
        } ?: return JsApiCommands.onFailure(bridge, method, VkAppsErrors.Client.UNKNOWN_ERROR)

        presenter?.run {
            // The location lookup waits at most 3000 ms. Its result becomes banner parameters and
            // then the provider's string result, which is delivered on the main thread. The
            // subscription is disposed together with the view. If the view is null here, nothing
            // is sent.
            view?.let {
                SuperAppApi.getLocationProviderClient()
                    .getLastLocationOrNull(context, TimeUnit.SECONDS.toMillis(3))
                    .map { loadBannerParameters(context, it) }
                    .flatMap(::toLocationData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onAdsRequestSuccess, ::onAdsRequestError)
                    .untilDestroy(it)
            } ?: return
        }
    }

    private fun onAdsRequestSuccess(result: String) {
        // The provider's string is parsed as a JSON object to form the reply body.
        JsApiCommands.onSuccess(bridge, JsApiMethodType.GET_ADS, JSONObject(result))
    }

    private fun onAdsRequestError(it: Throwable) {
        bridge.sendError(JsApiMethodType.GET_ADS, it)
    }

    /**
     * The returned stream is what getAds flatMaps into, so its emitted string becomes the GET_ADS
     * reply.
     */
    private fun toLocationData(parameters: Map<String, Number>) =
        SuperAppApi.getApi().locationDataProvider.notifyLocationDataLoaded(parameters)

    private fun loadBannerParameters(context: Context, it: Location): Map<String, Number> {
        // A location equal to LocationCommon.location is treated as no location and is passed
        // as null.
        val ignoreLocation = (it == LocationCommon.location)
        // Any failure in building the parameters yields an empty map rather than an error. The app
        // id becomes 0L once the presenter is gone.
        return runCatching {
            AdvertismentBannerHelper.getBannerParameters(
                context,
                presenter?.appId ?: 0L,
                SuperAppApi.getAuthBridge().getSession().getUserToken(),
                if (ignoreLocation) null else it
            )
        }.getOrNull() ?: emptyMap()
    }

    fun hideBannerAd(jsonString: String) {
        val isMethodSafe = bridge.validate(JsApiMethodType.HIDE_BANNER_AD, jsonString)
        if (!isMethodSafe) return

        bridge.presenter?.view?.getViewContext()
        SuperAppApi.getAdvertisementProvider()
        JsApiCommands.onFailure(
            bridge, JsApiMethodType.HIDE_BANNER_AD, VkAppsErrors.Client.ACCESS_DENIED
        )
    }

    fun showBannerAd(jsonString: String) {
        val isMethodSafe = bridge.validate(JsApiMethodType.SHOW_BANNER_AD, jsonString)
        if (!isMethodSafe) return

        bridge.presenter?.view?.getViewContext()
        // Before the rejection, the app id and the ad config are written into the shared banner
        // params. The same adConfig value goes to both setAdConfig and setBannerConfig.
        SuperAppApi.getAdBridge().getBanner().getParams().setAppId(presenter?.appId)
        SuperAppApi.getAdBridge().getBanner().getParams().setAdConfig(presenter?.app?.adConfig)
        SuperAppApi.getAdBridge().getBanner().getParams().setBannerConfig(presenter?.app?.adConfig)
        SuperAppApi.getAdvertisementProvider()
        JsApiCommands.onFailure(
            bridge, JsApiMethodType.SHOW_BANNER_AD, VkAppsErrors.Client.ACCESS_DENIED
        )
    }

    fun showNativeAds(jsonString: String) {
        val method = JsApiMethodType.SHOW_NATIVE_ADS
        val isMethodSafe = bridge.validate(method, jsonString)
        if (!isMethodSafe) return

        try {
            val jsonObject = JSONObject(jsonString)
            if (!jsonObject.has("ad_format")) return JsApiCommands.onFailure(
                bridge, method, VkAppsErrors.Client.MISSING_PARAMS
            )
            val adFormat = AdvertisementType.fromString(jsonObject.getString("ad_format"))
            val useWaterfall = jsonObject.safeGetBoolean("use_waterfall", true)

            val context = bridge.presenter?.view?.getViewContext()
            // presenter is checked again when the block runs, so a release in between leads to
            // UNKNOWN_ERROR. If the block runs after this method returns, an exception inside it
            // is not covered by this catch.
            ThreadUtils.runOnMainThread {
                if (context != null && presenter != null && adsController != null) {
                    adsController.show(context, presenter!!.appId, adFormat, useWaterfall)
                } else {
                    JsApiCommands.onFailure(bridge, method, VkAppsErrors.Client.UNKNOWN_ERROR)
                }
            }
        } catch (t: Throwable) {
            JsApiCommands.onFailure(bridge, JsApiMethodType.SHOW_NATIVE_ADS, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    /**
     * Replaces the presenter that the controller's lambdas and the app-id lookups read from.
     */
    fun setPresenter(presenter: BrowserView.BrowserPresenter) {
        this.presenter = presenter
    }

    fun setAdData(
        data: AdUserData,
        preloadTypes: List<AdvertisementType>?,
        slogan: WebAdConfig?
    ) {
        // The data and slogan are handed over before any preloading starts. Without a view
        // context, no token load or preload happens.
        adsController?.setData(data, slogan)
        // Initialize FB token loading for future ads
        bridge.presenter?.view?.getViewContext()?.let { context ->
            adsController?.loadFacebookToken(context) {
                // Each requested type is preloaded once, after the token callback fires. presenter
                // is read at callback time, not when setAdData was called.
                preloadTypes?.forEach {
                    adsController.preload(
                        context,
                        presenter!!.appId,
                        it,
                        slogan,
                        true,
                        false
                    )
                }
            }
        }
    }

    /**
     * The presenter is cleared first, so controller lambdas that run afterwards see null. Then the
     * controller and the shared banner are released.
     */
    fun release() {
        presenter = null
        adsController?.release()
        SuperAppApi.getAdBridge().getBanner().release()
    }

    /**
     * Returns null when no controller exists.
     */
    fun pauseBannerAd() = adsController?.pauseBannerAd()

    fun resumeBannerAd(context: Context) = adsController?.resumeBannerAd(context)
}
