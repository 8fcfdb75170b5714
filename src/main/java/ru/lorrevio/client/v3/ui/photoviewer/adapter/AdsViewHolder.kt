/*
 * Shows a black progress view inside the ads_container of a prepared ad layout until a native ad
 * arrives. The ad is then drawn by a renderer chosen for its placement, and the progress view is
 * removed.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType

class AdsViewHolder(
    val containerView: View,
    val inflater: LayoutInflater,
    val adsNativeUiFactory: AdsNativeUiFactory
) : RecyclerView.ViewHolder(containerView) {

    val progressView  = inflater.inflate(R.layout.page_progress_anim_white, null).also {
        it.setBackgroundColor(itemView.context.resources.getColor(android.R.color.black))
    }

    init {
        // Both -1 values are MATCH_PARENT, so the progress view fills the container while the ad
        // loads.
        containerView.findViewById<ViewGroup>(R.id.ads_container).addView(progressView, -1 ,-1)
    }

    fun renderAd(ad: NativeAd?, placementType: PlacementType) {
        // A null ad renders nothing and the progress view stays visible.
        ad?.let {
            val renderer = adsNativeUiFactory.createRenderer(placementType)
            renderer.render(itemView.context, it, containerView, null)
            containerView.findViewById<ViewGroup>(R.id.ads_container).removeView(progressView)
        }
    }

}
