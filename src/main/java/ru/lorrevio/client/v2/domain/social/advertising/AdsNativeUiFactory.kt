/*
 * Contract for building the Android view that hosts a native ad and the renderer that later fills
 * it.
 */
package ru.lorrevio.client.v2.domain.social.advertising

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Immutable

@Immutable
interface AdsNativeUiFactory {

    /**
     * When adType is omitted, DEFAULT is used, so the caller gets the non-creative layout.
     */
    fun createView(
        container: ViewGroup,
        @AdvSource adsSourceType: SourceType,
        placementType: PlacementType,
        adType: NativeAdType = NativeAdType.DEFAULT
    ): View

    fun createRenderer(placementType: PlacementType): AdsNativeRenderer
}
