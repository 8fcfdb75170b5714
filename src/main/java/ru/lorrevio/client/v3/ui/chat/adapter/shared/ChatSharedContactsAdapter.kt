/*
 * Shows a list of shared contacts in a RecyclerView through a read-only ItemsProvider snapshot.
 * submitItems wraps the new list in a fresh provider and hands it to a ListUpdater. The inner
 * callback gives the updater a way to read the current provider, install a replacement and build a
 * SharedContactsDiffCallback between old and new. Every row is a ChatSharedContactViewHolder,
 * whatever its view type.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.RvItemSharedContactsBinding
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources

@Deprecated("")
class ChatSharedContactsAdapter(
    scopes: Scopes,
    context : Context,
    private val sharedContactResources: SharedContactResources,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    private val updater = ListUpdater(
        scopes = scopes,
        adapter = this,
        callback = UpdaterCallback()
    )

    /**
     * It starts empty, so getItemCount is 0 until a submitted list is applied.
     */
    private var itemsProvider = ItemsProvider(listOf())

    override fun getItemCount(): Int = itemsProvider.count

    /**
     * onCreateViewHolder ignores viewType, so this value only separates recycling pools and drives
     * the diff callback's item matching.
     */
    override fun getItemViewType(position: Int): Int = itemsProvider.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatSharedContactViewHolder(
            binding = RvItemSharedContactsBinding.inflate(layoutInflater, parent, false),
            sharedContactResources,
            listener
        )
    }

    /**
     * The safe cast skips holders of any other class instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemsProvider.getItem(position)
        (holder as? ChatSharedContactViewHolder)?.bind(item)
    }

    /**
     * itemsProvider is reassigned only in applyHolder, so the provider built here takes effect
     * only when the updater applies it.
     */
    fun submitItems(newItems: List<SharedContact>) {
        updater.scheduleUpdate { provider ->
            ItemsProvider(newItems)
        }
    }

    private inner class UpdaterCallback : ListUpdater.Callback<ItemsProvider> {
        override fun getCurrentHolder(): ItemsProvider = itemsProvider

        override fun applyHolder(newHolder: ItemsProvider) {
            itemsProvider = newHolder
        }

        override fun createDiffCallback(
            oldHolder: ItemsProvider,
            newHolder: ItemsProvider
        ): SharedContactsDiffCallback {
            return SharedContactsDiffCallback(
                oldItemsProvider = oldHolder,
                newItemsProvider = newHolder
            )
        }
    }

    /**
     * Class to store and provide items to adapter
     */
    class ItemsProvider(private val items: List<SharedContact>) {
        val count: Int
            get() = items.size

        /**
         * There is no check beyond the list's own, so position must be below count.
         */
        fun getItem(position: Int): SharedContact {
            return items[position]
        }

        /**
         * For example, TELEGRAM maps to 1 and UNKNOWN maps to 6. Because this when is an
         * exhaustive expression, a new enum value will not compile until it is given a number.
         */
        fun getItemViewType(position: Int): Int {
            return when (items[position].type) {
                SharedContact.Type.VK -> 0
                SharedContact.Type.TELEGRAM -> 1
                SharedContact.Type.WHATSAPP -> 2
                SharedContact.Type.VIBER -> 3
                SharedContact.Type.OK -> 4
                SharedContact.Type.PHONE -> 5
                SharedContact.Type.UNKNOWN -> 6
            }
        }
    }

    interface Listener : ChatSharedContactViewHolder.Listener
}
