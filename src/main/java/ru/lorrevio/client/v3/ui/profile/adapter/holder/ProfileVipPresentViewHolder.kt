/*
 * Binds one square cell of VIP presents on a profile. It chooses the cell image from the present's
 * state and opens a popup about the present on tap. The holder keeps userId, vipPresentEnabled and
 * both callbacks from construction. It hands them to VipPresentPopup on each tap, so the profile
 * and buy actions are answered by whoever built the holder.
 */
package ru.lorrevio.client.v3.ui.profile.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.v2.view.getContext
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import unnamed.GlideTransforms
import ru.lorrevio.client.databinding.VipPresentPopupWindowBinding
import ru.lorrevio.client.databinding.ProfileVipPresentBinding
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.VipPresentPopup

class ProfileVipPresentViewHolder(
    private val binding: ProfileVipPresentBinding,
    private val userId: Int,
    itemSize: Int,
    private val vipPresentEnabled: Boolean,
    private val onBuyVipClick: () -> Unit,
    private val onProfileClick: (Int, PlaceCode) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The cell is made itemSize by itemSize pixels by changing the root's existing layoutParams in
     * place, so the inflated root must already have them.
     */
    init {
        itemView.layoutParams.width = itemSize
        itemView.layoutParams.height = itemSize
    }

    /**
     * With a null present both checks are false and the URL is null, so the placeholder branch
     * runs and a tap does nothing.
     */
    fun bindPresent(vipPresent: IVipPresent?) {
        // A hidden present or one whose sender profile is deleted never shows a photo; it is
        // loaded with the vip present drawable as placeholder.
        if (vipPresent?.hidden == true || vipPresent?.profile?.deleted == true) {
            Glide.with(getContext())
                .load("")
                .placeholder(R.drawable.ic_vip_present)
                .into(binding.presentImage)
        } else {
            // The photo is used only when the present is visible, its profile is not deleted and
            // squarePhotoUrl is non-empty; it goes through the blurHash transform.
            if (!vipPresent?.profile?.squarePhotoUrl.isNullOrEmpty()) {
                Glide.with(getContext())
                    .load(vipPresent?.profile?.squarePhotoUrl)
                    .transform(GlideTransforms.blurHash(getContext(), 1))
                    .into(binding.presentImage)
            } else {
                Glide.with(getContext())
                    .load("")
                    .placeholder(R.drawable.ic_vip_present)
                    .into(binding.presentImage)
            }
        }

        // The listener is replaced on every bind, so a recycled holder opens the popup for the
        // present bound last, not an earlier one.
        itemView.setOnClickListener(View.OnClickListener { view ->
            vipPresent?.let { present -> showPopupWindow(present, view) }
        })
    }

    private fun showPopupWindow(vipPresent: IVipPresent, view: View) {
        val popupBinding =
            VipPresentPopupWindowBinding.inflate(LayoutInflater.from(getContext()))

        // The 300dp width is converted to pixels for the current display density; the height wraps
        // its content.
        val popupWidth = MambaUiUtils.dpToPx(getContext(), 300f)
        popupBinding.profileButton.setOnClickListener {
            // Taps on the profile button do nothing for hidden presents; a present with no profile
            // sends userId -1 with PlaceCode.GIFTS.
            if (vipPresent.hidden.not()) {
                onProfileClick(vipPresent.profile?.userId ?: -1, PlaceCode.GIFTS)
            }
        }
        VipPresentPopup(
            popupBinding,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
            vipPresentEnabled,
            {}
        ).show(vipPresent, view, userId, onBuyVipClick)
    }

    companion object
}
