/*
 * Fills a shared-contact list row with a service icon, a background, an action icon and a title
 * colour that follow isEmpty, and a title taken from the contact's value or, failing that, a
 * resource name. Row clicks go to onContactClick and action-icon clicks go to onEditClick.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.shared

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.databinding.RvItemSharedContactsBinding
import ru.lorrevio.client.v2.view.setTextColorRes
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources

@Deprecated("")
class ChatSharedContactViewHolder(
    val binding: RvItemSharedContactsBinding,
    val sharedContactResources: SharedContactResources,
    val clickListener: Listener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SharedContact) {
        bindIcon(item.type)
        updateBackground(item.isEmpty)
        updateButtonIcon(item.isEmpty)
        bindTitle(item)

        // Both listeners are replaced on every bind, so a recycled row reports the item it now
        // shows rather than one bound earlier.
        binding.root.setOnClickListener {
            clickListener.onContactClick(item)
        }

        binding.functionIcon.setOnClickListener {
            clickListener.onEditClick(item)
        }
    }

    private fun updateBackground(isEmpty: Boolean) {
        binding.rootLayout.setBackgroundResource(
            if (isEmpty) R.drawable.shared_contact_empty_background
            else R.drawable.shared_contact_filled_background
        )
    }

    private fun updateButtonIcon(isEmpty: Boolean) {
        binding.functionIcon.setImageResource(if (isEmpty) R.drawable.ic_add_normal else R.drawable.ic_pencil)
    }

    /**
     * When getIcon returns null the image view is left untouched, so it keeps whatever a previous
     * bind set.
     */
    private fun bindIcon(type: SharedContact.Type) {
        sharedContactResources.getIcon(type)?.let {
            binding.serviceIcon.setImageResource(it)
        }
    }

    private fun bindTitle(item: SharedContact) {
        // A filled value wins and returns early, so it sets the text colour itself before returning.
        if (!item.value.isNullOrEmpty()) {
            binding.serviceTitle.text = item.value
            binding.serviceTitle.setTextColorRes(if (item.isEmpty) R.color.shadow_blue else R.color.Black)
            return
        }
        // This runs only when value is null or empty, and if getName also returns null the title
        // keeps its previous text.
        sharedContactResources.getName(item.type)?.let {
            binding.serviceTitle.text = binding.root.context.getString(it)
        }

        // The colour depends only on isEmpty, as in the early-return branch: true gives
        // shadow_blue and false gives Black.
        val colorRes = if (item.isEmpty) R.color.shadow_blue else R.color.Black
        binding.serviceTitle.setTextColorRes(colorRes)
    }

    interface Listener {
        fun onEditClick(contact: SharedContact)
        fun onContactClick(contact: SharedContact)
    }
}
