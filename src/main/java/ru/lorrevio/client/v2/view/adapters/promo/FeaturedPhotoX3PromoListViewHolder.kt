package ru.lorrevio.client.v2.view.adapters.promo

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.FeaturedX3PromoMediumBinding
import ru.lorrevio.client.v2.domain.social.advertising.promo.FeaturedPhotoX3PromoAd

/**
 * Medium banner of the featured photo x3 promo in lists: its description, the countdown to the end
 * of the promo and the button that opens the offer.
 */
class FeaturedPhotoX3PromoListViewHolder(
    private val binding: FeaturedX3PromoMediumBinding,
    private val onButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(promo: FeaturedPhotoX3PromoAd) {
        binding.description.text = promo.description
        binding.firstButton.text = promo.actionText
        binding.timerWidget.setTimerEnd(promo.getPromoEnds())
        binding.firstButton.setOnClickListener { onButtonClick() }
    }
}
