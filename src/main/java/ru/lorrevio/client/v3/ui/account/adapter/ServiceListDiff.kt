package ru.lorrevio.client.v3.ui.account.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Cards are the same item when they have the same view type; their contents are the same when
 * the services are equal.
 */
class ServiceListDiff(
    private val oldList: PremiumServicesAdapter.ServiceList,
    private val newList: PremiumServicesAdapter.ServiceList
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.getCount()

    override fun getNewListSize(): Int = newList.getCount()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList.getViewType(oldItemPosition) == newList.getViewType(newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList.getItem(oldItemPosition) == newList.getItem(newItemPosition)
}
