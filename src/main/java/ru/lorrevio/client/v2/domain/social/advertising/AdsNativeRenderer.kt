/*
 * Contract for drawing a native ad into an optional view, with render settings left optional.
 */
package ru.lorrevio.client.v2.domain.social.advertising

import android.content.Context
import android.view.View

interface AdsNativeRenderer {

    fun render(
        context: Context,
        ad: NativeAd,
        view: View?,
        settings: AdRenderSettings? = null
    )
}
