/*
 * Binds a promo card for a profile: the title is a female or male string chosen by gender, with
 * the profile name as its argument, and the two buttons forward to the nested listener.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.PhotoviewPhotoPromoItemBinding
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.view.getViewHolderContext
import ru.lorrevio.client.v3.ui.photoviewer.adapter.PhotoAdapter

class StackPromoViewHolder(
    private val binding: PhotoviewPhotoPromoItemBinding,
    private val promoListener: PhotoAdapter.NestedListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * sendGift reports onPromoClick and writeMessage reports onPromoDismiss; both are wired once
     * per holder, not on each bind.
     */
    init {
        binding.sendGift.setOnClickListener(this::onRootClick)
        binding.writeMessage.setOnClickListener(this::onSecondaryClick)
    }

    private fun onSecondaryClick(v: View?) {
        promoListener?.onPromoDismiss()
    }

    private fun onRootClick(v: View?) {
        promoListener?.onPromoClick()
    }

    fun bindProfile(profile: ProfileMini) {
        // Only Gender.FEMALE gets the female title; any other value, including none, falls to the
        // male one.
        if (profile.gender == Gender.FEMALE) {
            binding.title.text =
                getViewHolderContext().getString(R.string.photo_promo_female_title, profile.name)
        } else {
            binding.title.text =
                getViewHolderContext().getString(R.string.photo_promo_male_title, profile.name)
        }
        // Clicks on the card itself are consumed without any action
        binding.root.setOnClickListener { }
    }
}
