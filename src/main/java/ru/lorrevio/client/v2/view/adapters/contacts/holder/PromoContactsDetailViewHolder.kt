/*
 * Fills one promo row from an IPromoAd and forwards clicks to an optional IPromoClickListener.
 * bind sets the image height, icon, title, description and button text, then attaches click
 * handlers to the button and to the whole row.
 */
package ru.lorrevio.client.v2.view.adapters.contacts.holder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.RvItemUniversalPromoBinding
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.adapters.ad.IPromoClickListener

class PromoContactsDetailViewHolder(
    private val binding: RvItemUniversalPromoBinding,
    private val promoClicks: IPromoClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(promoItem: IPromoAd?) {
        // A null item returns early and leaves whatever a previous bind put into this recycled
        // holder.
        if (promoItem == null) return

        val nativePromoImageHeight = itemView.context.resources
            .getDimension(R.dimen.native_promo_image_h)
            .toInt()

        binding.image.layoutParams.height = nativePromoImageHeight

        // A non-positive iconRes means no icon. INVISIBLE rather than GONE keeps the image's fixed
        // height in the layout.
        if (promoItem.iconRes > 0) {
            binding.image.setImageDrawable(
                ResourcesCompat.getDrawable(itemView.resources, promoItem.iconRes, itemView.context.theme)
            )
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.INVISIBLE
        }

        if (promoItem.title.isEmpty()) {
            binding.tvTitle.setGone()
        } else {
            binding.tvTitle.show()
            binding.tvTitle.text = promoItem.title
        }

        binding.descriptionText.text = promoItem.description
        binding.interactionButton.text = promoItem.actionText
        // Button clicks and row clicks both end in onPromoClicked, so the listener cannot tell
        // them apart. With a null listener, both do nothing.
        binding.interactionButton.setOnClickListener { v ->
            this.onActionClick(promoItem, v)
        }
        itemView.setOnClickListener { v ->
            this.onItemClick(promoItem, v)
        }
    }

    private fun onItemClick(promoItem: IPromoAd, @Suppress("UNUSED_PARAMETER") view: View) {
        promoClicks?.onPromoClicked(promoItem)
    }


    private fun onActionClick(promoItem: IPromoAd, @Suppress("UNUSED_PARAMETER") view: View) {
        promoClicks?.onPromoClicked(promoItem)
    }
}
