// Stand-in for SnapCreative, the entry point of Snap's Creative Kit (com.snap.creativekit; no
// registry this build reaches serves it): hands out the media factory and the sending API.
package com.snapchat.kit.sdk

import android.content.Context
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory

object SnapCreative {
    @JvmStatic
    fun getMediaFactory(context: Context): SnapMediaFactory = SnapMediaFactory(context.applicationContext)

    @JvmStatic
    fun getApi(context: Context): SnapCreativeKitApi = SnapCreativeKitApi(context.applicationContext)
}
