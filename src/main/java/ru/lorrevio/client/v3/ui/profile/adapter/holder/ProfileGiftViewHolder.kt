/*
 * Shows one profile gift as a square image cell and opens a popup about that gift, anchored to the
 * cell, when the cell is tapped. From the popup the viewer can open the author's profile, but only
 * when the author is neither hidden nor blocked. Requests to hide a comment go out through
 * onHideGiftCommentClick, after which the popup closes itself.
 */
package ru.lorrevio.client.v3.ui.profile.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.lorrevio.client.v2.network.api.data.IProfileGift
import ru.lorrevio.client.v2.view.contextOf
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import unnamed.GiftPopupWindow
import ru.lorrevio.client.databinding.GiftPopupWindowBinding
import ru.lorrevio.client.databinding.ProfileGiftBinding
import ru.lorrevio.client.util.MambaUiUtils

class ProfileGiftViewHolder(
    private val binding: ProfileGiftBinding,
    private val userId: Int,
    private val itemSize: Int,
    private val onHideGiftCommentClick: (authorId: Int) -> Unit,
    private val onProfileClick: (Int, PlaceCode) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_ITEM_SPACING = 8
    }

    /**
     * Makes the cell a square of itemSize pixels, which relies on the root already having layout
     * params.
     */
    init {
        itemView.layoutParams.width = itemSize
        itemView.layoutParams.height = itemSize
    }

    fun bind(gift: IProfileGift) {
        // The image variant is chosen against itemSize so the loaded PNG roughly matches the cell
        // size.
        val url = gift.getClosestToSizePngGiftUrl(itemSize)

        contextOf()
            .let { Glide.with(it) }
            .load(url)
            .into(binding.giftImage)

        // The listener is set again on every bind so that a recycled holder opens the popup for
        // the gift it currently shows.
        itemView.setOnClickListener { clickedView ->
            showGiftPopup(gift, clickedView)
        }
    }

    private fun showGiftPopup(gift: IProfileGift, anchor: View) {
        val contentView = GiftPopupWindowBinding.inflate(LayoutInflater.from(contextOf()), null, false)
        contentView.authorAvatar.setOnClickListener {
            if (!gift.isAuthorHidden && !gift.authorProfile.isBlocked) {
                onProfileClick(gift.authorProfile.id, PlaceCode.GIFTS)
            }
        }
        contentView.authorName.setOnClickListener {
            if (!gift.isAuthorHidden && !gift.authorProfile.isBlocked) {
                onProfileClick(gift.authorProfile.id, PlaceCode.GIFTS)
            }
        }

        // The popup has a fixed width of 300 dp converted to pixels, and its height follows its
        // content.
        val width = MambaUiUtils.dpToPx(contextOf(), 300f)

        val popup = GiftPopupWindow(contentView, width, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // The popup hands this callback an author id, and the popup is dismissed only after the id
        // has been forwarded.
        popup.show(gift, anchor, userId) { authorId ->
            onHideGiftCommentClick(authorId)
            popup.dismiss()
        }
    }
}
