// Stand-in for VK's AdvertismentBannerHelper (the targeting parameters of VK's ad banners, VK's superapp
// kit; no registry serves it): only the members called. Ad engines are not rebuilt here, so a banner has
// no targeting parameters.
package com.vk.superapp.advertisement

import android.content.Context
import android.location.Location

object AdvertismentBannerHelper {

    /** The parameters an ad for the mini app [appId] is asked for with, from the user's [location] when known. */
    fun getBannerParameters(context: Context, appId: Long, userToken: String?, location: Location?): Map<String, Number> =
        emptyMap()
}
