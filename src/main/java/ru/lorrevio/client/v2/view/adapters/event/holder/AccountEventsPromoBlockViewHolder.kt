/*
 * Shows a horizontally paged carousel of promo ads in a row, plus a detail card for the current
 * promo unless compactMode is set. When the pager snap helper reports a snapped position, the
 * holder posts bindPromo for that promo, which records its type and fills the card. updatePromos
 * passes new data to the adapter, whose onInitialize callback runs scrollToSelectedPromo. That
 * method finds the promo nearest the feature photo position and the last type shown. On its first
 * run it scrolls there and only then attaches the adapter; later runs only rebind the card.
 */
package ru.lorrevio.client.v2.view.adapters.event.holder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.view.adapters.event.AccountEventPromosAdapter
import ru.lorrevio.client.v2.view.attachSnapHelper
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.ui.encounters.widget.PreCachingLayoutManager
import ru.lorrevio.client.v3.ui.profile.adapter.SnapOnScrollListener
import unnamed.FeaturePhotos
import unnamed.PositionListener
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.databinding.PromoBlockBinding
import unnamed.PromoClickListener
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.util.MambaUiUtils

class AccountEventsPromoBlockViewHolder(
    private val binding: PromoBlockBinding,
    private val compactMode: Boolean,
    scopes: Scopes,
    private val promoRepo: IPromotionRepository,
    private val onPromoClick: PromoClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Latest value from updatePromos; bindPromo shows the feature photo layout only when this is
     * set and enabled.
     */
    private var featurePhotos: FeaturePhotos? = null
    /**
     * Type of the last bound promo, used to go back to a promo of the same type after the data
     * changes; the first scroll looks for a feature photo promo.
     */
    private var promoType = PromoType.PROMO_TYPE_FEATURE_PHOTO

    private val adapter = AccountEventPromosAdapter(
        itemView.context,
        scopes,
        onPromoClick,
        compactMode,
        promoRepo,
        onInitialize = { scrollToSelectedPromo() }
    )

    init {
        binding.rvPromos.attachSnapHelper(
            PagerSnapHelper(),
            object : PositionListener {
                override fun onPositionSelected(position: Int) {
                    // Posted, so the card is filled after the current scroll callback returns
                    // rather than inside it.
                    itemView.post { bindPromo(adapter.getPromo(position)) }
                }
            },
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
        )
        // 5 dp on the left and right of each page, so neighbouring pages are 10 dp apart.
        binding.rvPromos.addItemDecoration(SideOffsetDecoration(dpToPx(5)))
        binding.rvPromos.layoutManager =
            PreCachingLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false).apply {
                // Lays out items two screen widths ahead
                setLayoutSpace(MambaUiUtils.getScreenWidth(itemView.context) * 2)
            }
    }

    fun updatePromos(promos: List<IPromoAd>?, featurePhotos: FeaturePhotos?) {
        // A null or empty list is ignored, which keeps the previous promos and featurePhotos.
        if (promos.isNullOrEmpty()) return
        this.featurePhotos = featurePhotos
        adapter.updatePromos(promos, featurePhotos)
    }

    fun bindPromo(promo: IPromoAd) {
        promoType = promo.promoType
        // In compact mode only promoType is recorded; the card views are not touched.
        if (!compactMode) {
            binding.promoCard?.setOnClickListener { onPromoClick.onClick(promo) }
            val featurePhotos = featurePhotos
            // All three conditions are needed. A feature photo promo whose featurePhotos is
            // missing or disabled falls back to the plain description.
            if (promo.promoType == PromoType.PROMO_TYPE_FEATURE_PHOTO
                && featurePhotos != null
                && featurePhotos.isEnabled()
            ) {
                binding.featurePhotoContainer?.show()
                binding.promoDescription?.hide()
                binding.featurePhotoDescription?.text = promo.description
            } else {
                binding.featurePhotoContainer?.hide()
                binding.promoDescription?.show()
                binding.promoDescription?.text = promo.description
            }
            binding.promoIcon?.setImageResource(promo.imageRes)
            binding.promoTitle?.text = promo.title
        }
    }

    fun scrollToSelectedPromo() {
        // Does nothing unless the layout manager is a LinearLayoutManager.
        val layoutManager = binding.rvPromos.layoutManager as? LinearLayoutManager ?: return
        if (adapter.itemCount > 0) {
            val nearestPromoPosition = adapter.findNearestPromoPosition(
                adapter.findFeaturePhotoPosition(),
                promoType
            )
            // With no matching position nothing changes, and on the first run the adapter stays
            // unattached.
            if (nearestPromoPosition != RecyclerView.NO_POSITION) {
                // The adapter is attached only here, after the scroll, so the list opens at the
                // chosen promo instead of position 0.
                if (binding.rvPromos.adapter == null) {
                    layoutManager.scrollToPosition(nearestPromoPosition)
                    binding.rvPromos.adapter = adapter
                } else {
                    bindPromo(adapter.getPromo(nearestPromoPosition))
                }
            }
        }
    }

    class SideOffsetDecoration(
        private val sideOffset: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces whatever the base class set, with no top or bottom offset.
            outRect.set(sideOffset, 0, sideOffset, 0)
        }
    }
}
