/*
 * Shows a native ad as a card in the encounters stack, using a view built and filled by an
 * AdsNativeUiFactory. AdCard draws the card shape, AdCardBox measures the space available inside
 * it, and AdCardBinding turns that space into pixels and hosts the ad view through
 * AndroidViewBinding. The view is built in the binding's factory lambda and the ad is drawn into
 * it in update, sized to the card. With a null factory the card shape is still drawn but stays
 * empty.
 */
package ru.lorrevio.client.v3.ui.encounters.cards

import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidViewBinding
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.AdvCreativeEncountersCardBinding
import ru.lorrevio.client.databinding.AdvEncountersCardBinding
import ru.lorrevio.client.v2.domain.social.advertising.AdRenderSettings
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.domain.social.advertising.NativeAdType
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v3.ui.common.compose.component.profile.CardShapeView
import ru.lorrevio.client.v3.ui.encounters.adapter.item.AdCardItem

@Composable
fun AdCard(
    modifier: Modifier = Modifier,
    factory: AdsNativeUiFactory?,
    card: AdCardItem,
    onCloseClick: () -> Unit
) {
    CardShapeView(modifier) {
        AdCardBox(factory, card, onCloseClick)
    }
}

@Composable
private fun AdCardBox(
    factory: AdsNativeUiFactory?,
    card: AdCardItem,
    onCloseClick: () -> Unit
) {
    BoxWithConstraints {
        AdCardBinding(
            factory = factory,
            card = card,
            onCloseClick = onCloseClick,
            scope = this,
        )
    }
}

@Composable
private fun AdCardBinding(
    factory: AdsNativeUiFactory?,
    card: AdCardItem,
    onCloseClick: () -> Unit,
    scope: BoxWithConstraintsScope
) {
    with (scope) {
        // maxWidth and maxHeight are the Dp limits from the surrounding BoxWithConstraints,
        // changed to whole pixels with the current density. For example, 360.dp at density 3 gives
        // 1080 px. These sizes go to the renderer as the recommender width and height.
        val width = with(LocalDensity.current) { maxWidth.roundToPx() }
        val height = with(LocalDensity.current) { maxHeight.roundToPx() }
        val context = LocalContext.current
        // The composition locals are read before this return, so a null factory only skips the ad
        // view and leaves an empty card.
        if (factory == null) {
            return
        }
        // The factory lambda creates the view and picks a binding class by the ad's nativeAdType.
        // The update lambda then builds AdRenderSettings from the pixel size and renders card.ad
        // into the binding's root view.
        AndroidViewBinding(
            factory = { layoutInflater, viewGroup, attach ->
                val nativeAdType = card.ad.nativeAdType
                val view = factory.createView(viewGroup, card.sourceType, PlacementType.ENCOUNTERS, nativeAdType)

                when (nativeAdType) {
                    // Only the DEFAULT layout wires its close_button to onCloseClick. A CREATIVE
                    // ad is bound with no close handler, so onCloseClick is never called from it.
                    NativeAdType.DEFAULT -> {
                        val binding = AdvEncountersCardBinding.bind(view)
                        binding.root.findViewById<View>(R.id.close_button).setOnClickListener { onCloseClick() }
                        binding
                    }
                    NativeAdType.CREATIVE -> {
                        AdvCreativeEncountersCardBinding.bind(view)
                    }
                }
            },
            update = {
                val settings = AdRenderSettings.Builder()
                    .setRecommenderWidth(width)
                    .setRecommenderHeight(height)
                    .build()
                factory
                    .createRenderer(PlacementType.ENCOUNTERS)
                    .render(context, card.ad, root, settings)
            }

        )
    }
}
