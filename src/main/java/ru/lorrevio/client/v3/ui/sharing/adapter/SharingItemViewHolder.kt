/*
 * Shows one sharing method as an icon and a label, and reports a click anywhere on the row with
 * the item bound last.
 */
package ru.lorrevio.client.v3.ui.sharing.adapter

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.sharing.SharingMethod
import ru.lorrevio.client.databinding.ItemSharingMethodBinding
import ru.lorrevio.client.v2.network.api.data.ISharingInfo
import ru.lorrevio.client.v2.view.getViewHolderContext

class SharingItemViewHolder(
    private val binding: ItemSharingMethodBinding,
    private val onSharingUrlClick: (sharingInfo: ISharingInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a click before then is ignored.
     */
    private var sharingInfo: ISharingInfo? = null

    init {
        // A single listener for the holder's whole life reads this field at click time, so after
        // recycling a click reports the newly bound item.
        itemView.setOnClickListener {
            sharingInfo?.let {
                onSharingUrlClick(it)
            }
        }
    }

    fun bind(sharingUrl: ISharingInfo) {
        // Stored before the UNKNOWN early return, so an UNKNOWN row still reports clicks; its icon
        // and text are cleared so nothing left over from an earlier bind is shown.
        this.sharingInfo = sharingUrl
        // Each known method picks an icon and a label; brand names are fixed text, while the
        // copy-link and more entries come from string resources.
        val (iconRes, labelRes) = when (sharingUrl.shareMethod) {
            SharingMethod.FACEBOOK -> R.drawable.fb_button to "Facebook"
            SharingMethod.WHATSAPP -> R.drawable.whatsapp_button to "WhatsApp"
            SharingMethod.VIBER -> R.drawable.viber_button to "Viber"
            SharingMethod.TELEGRAM -> R.drawable.telegram_button to "Telegram"
            SharingMethod.SNAPCHAT -> R.drawable.snapchat_button to "Snapchat"
            SharingMethod.INSTAGRAM -> R.drawable.inst_button to "Instagram"
            SharingMethod.URL -> R.drawable.copy_button to getViewHolderContext().getString(R.string.copy_link)
            SharingMethod.SYSTEM -> R.drawable.universal_ic_more to getViewHolderContext().resources.getString(R.string.more_new)
            SharingMethod.UNKNOWN -> {
                binding.image.setImageDrawable(null)
                binding.text.text = ""
                return
            }
        }
        // The drawable is loaded with the holder context's theme, so any themed attributes in it
        // resolve against the current screen.
        binding.image.setImageDrawable(
            ResourcesCompat.getDrawable(getViewHolderContext().resources, iconRes, getViewHolderContext().theme)
        )
        binding.text.text = labelRes
    }
}
