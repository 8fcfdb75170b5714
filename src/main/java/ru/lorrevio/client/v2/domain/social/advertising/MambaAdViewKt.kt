/*
 * Wraps MambaAdView for Compose. AndroidView creates the view once in factory and calls update
 * after creation and on recomposition, rebinding the current ad and placement.
 */
@file:JvmName("MambaAdViewKt")

package ru.lorrevio.client.v2.domain.social.advertising

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MambaAdView(
    modifier: Modifier = Modifier,
    ad: NativeAd,
    placement: MambaAdView.Placement
) {
    AndroidView(
        factory = { context -> MambaAdView(context) },
        update = { view -> view.bindAd(ad, placement) },
        modifier = modifier
    )
}
