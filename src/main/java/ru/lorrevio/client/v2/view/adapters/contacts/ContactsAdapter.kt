/*
 * RecyclerView adapter that renders spacer, contact, ad and load-more rows from one
 * ContactsDataHolder snapshot. Each public update method hands its change to ListUpdater through
 * scheduleUpdate. HolderUpdateCallback gives the updater the current holder, a
 * ContactsDiffCallback for old and new holders, and a way to install the new one. Counts, view
 * types and binding all read currentHolder, so they stay consistent with the last applied
 * snapshot. Selection is kept outside the holder.
 */
package ru.lorrevio.client.v2.view.adapters.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.core_module.contacts.FolderType
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v3.ui.contacts.ContactsSelectionBridge

import unnamed.AdsNativeUiFactory
import unnamed.ContactClickListener
import ru.lorrevio.client.databinding.ContactItemBinding
import unnamed.ContactViewHolder
import unnamed.ContactsDataHolder
import unnamed.ContactsDiffCallback
import unnamed.ItemsList
import unnamed.Logger
import ru.lorrevio.client.databinding.LoadMoreBinding
import unnamed.PromoClickListener
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway

/**
 * Можно выделить обновление адаптера, клики по контактам и промо
 */
class ContactsAdapter(
        private val context: Context,
        val contactClicks: ContactClickListener,
        val promoClicks: PromoClickListener,
        val contactsSelectionBridge: ContactsSelectionBridge,
        private val scopes: Scopes,
        private val sessionSettingsGateway: SessionSettingsGateway,
        adsNativeUiFactory: AdsNativeUiFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        private val TAG = ContactsAdapter::class.java.simpleName
    }
    
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Not part of the holder or the diff: setSelectedIds stores the list without notifying, so
     * rows show it only on their next bind.
     */
    private var selectedIds: List<Int> = emptyList()

    fun setSelectedIds(ids: List<Int>) {
        this.selectedIds = ids
    }

    fun updateActionModeState(actionModeEnabled: Boolean) {
        updater.scheduleUpdate { it.setActionMode(actionModeEnabled) }
    }

    fun updateCanSelectMore(canSelectMore: Boolean) {
        updater.scheduleUpdate { it.setCanSelectMore(canSelectMore) }
    }

    fun updateContactsList(contacts: ItemsList<Contact>, canLoadMore: Boolean) {
        updater.scheduleUpdate { it.setContactsList(contacts, canLoadMore) }
    }

    fun updateCurrentFolderType(currentFolderType: FolderType) {
        updater.scheduleUpdate { it.setCurrentFolderType(currentFolderType) }
    }


    //<editor-fold desc="updatableFields">
    private val updater = ListUpdater(
            scopes,
            this,
            HolderUpdateCallback()
    )

    /**
     * Snapshot every adapter callback reads; within this class it is replaced only through
     * applyHolder.
     */
    private var currentHolder = ContactsDataHolder(adsNativeUiFactory)


    inner class HolderUpdateCallback : ListUpdater.Callback<ContactsDataHolder> {

        override fun getCurrentHolder(): ContactsDataHolder = currentHolder

        override fun applyHolder(newHolder: ContactsDataHolder) { currentHolder = newHolder }

        override fun createDiffCallback(old: ContactsDataHolder, new: ContactsDataHolder): DiffUtil.Callback {
            return ContactsDiffCallback(old, new)
        }
    }
    
    override fun getItemCount(): Int {
        return currentHolder.itemCount
    }

    /**
     * Codes are 0 for spacer, 3 for contact and 5 for load-more, with ad rows using the renderer's
     * types. Positions matching none of the checks fall back to 0. onCreateViewHolder tests
     * isAdViewType first, so an ad type equal to 0, 3 or 5 would take those rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            currentHolder.isSpacer(position) -> 0
            currentHolder.isListItem(position) -> {
                val listIndex = currentHolder.getListIndex(position)
                if (currentHolder.items.isAd(listIndex)) {
                    currentHolder.adRenderer.getItemViewType(currentHolder.items.getAd(listIndex))
                } else {
                    3
                }
            }
            currentHolder.isLoadMore(position) -> 5
            else -> 0
        }
    }

    /**
     * Only list items are bound, since spacer and load-more rows carry no data. The
     * ContactViewHolder cast holds because getItemViewType returned 3 for the same non-ad
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (currentHolder.isListItem(position)) {
            val listIndex = currentHolder.getListIndex(position)
            if (currentHolder.items.isAd(listIndex)) {
                currentHolder.adRenderer.bindViewHolder(holder, currentHolder.items.getAd(listIndex))
            } else {
                (holder as ContactViewHolder).bind(
                    currentHolder.items.getItem(listIndex) as Contact,
                    currentHolder.actionModeEnabled,
                    currentHolder.canSelectMore,
                    currentHolder.currentFolderType,
                    selectedIds
                )
            }
        }
    }

    /**
     * The load-more row's binding root must be a FrameLayout because FrameViewHolder takes one.
     * The spacer is a Space with full width and zero height, so it takes no vertical room.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            currentHolder.adRenderer.isAdViewType(viewType) -> {
                currentHolder.adRenderer.createViewHolder(inflater, parent, viewType, promoClicks)
            }
            viewType == 5 -> {
                val loadMoreBinding = LoadMoreBinding.inflate(inflater, parent, false)
                FrameViewHolder(loadMoreBinding.root)
            }
            viewType == 3 -> {
                val binding = ContactItemBinding.inflate(inflater, parent, false)
                ContactViewHolder(binding, contactClicks, contactsSelectionBridge, sessionSettingsGateway)
            }
            viewType == 0 -> {
                val space = Space(parent.context)
                space.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                SpacerViewHolder(space)
            }
            else -> {
                // An unknown type is logged and given a bare View holder instead of throwing.
                Logger.error(
                    TAG,
                    IllegalStateException("wrong view type")
                )
                EmptyViewHolder(View(context))
            }
        }
    }
    //</editor-fold>

    class SpacerViewHolder(itemView: Space) : RecyclerView.ViewHolder(itemView)

    class FrameViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView)

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
