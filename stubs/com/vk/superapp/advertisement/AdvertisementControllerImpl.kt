// Stand-in for VK's AdvertisementControllerImpl (the ad engine that loads and shows a mini app's native ads,
// VK's superapp kit; no registry serves it): only the members called. Ad engines are not rebuilt here: no
// ad is ever loaded, so none is shown and the Facebook token never arrives.
package com.vk.superapp.advertisement

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.api.dto.app.WebApiApplication
import unnamed.AdUserData
import unnamed.WebAdConfig

class AdvertisementControllerImpl(
    /** The open mini app. */
    private val app: () -> WebApiApplication?,
    /** The open mini app's ad settings. */
    private val adConfig: () -> WebAdConfig?,
) {
    private var userData: AdUserData? = null
    private var slogan: WebAdConfig? = null

    /** Checks whether an ad of [type] is loaded for the mini app [appId]. */
    fun hasPreloadAd(context: Context, appId: Long, type: AdvertisementType, useWaterfall: Boolean) = Unit

    /** Shows a loaded ad of [type] to the mini app [appId]. */
    fun show(context: Context, appId: Long, type: AdvertisementType, useWaterfall: Boolean) = Unit

    /** Keeps the user data and ad settings that ads are asked for with. */
    fun setData(data: AdUserData, slogan: WebAdConfig?) {
        userData = data
        this.slogan = slogan
    }

    /** Loads the Facebook token that ads need, then runs [onLoaded]. */
    fun loadFacebookToken(context: Context, onLoaded: () -> Unit) = Unit

    /** Loads an ad of [type] ahead of its showing. */
    fun preload(
        context: Context,
        appId: Long,
        type: AdvertisementType,
        slogan: WebAdConfig?,
        useWaterfall: Boolean,
        isRetry: Boolean,
    ) = Unit

    /** Lets go of the ads and the data kept. */
    fun release() {
        userData = null
        slogan = null
    }

    fun pauseBannerAd() = Unit

    fun resumeBannerAd(context: Context) = Unit
}
