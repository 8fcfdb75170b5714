/*
 * Hosts a nested list of event groups inside a row. When the inner adapter reports a tapped group,
 * the inner list scrolls to that group and the group is forwarded to onGroupSelected. bind passes
 * the selected group and the counters to that same adapter.
 */
package ru.lorrevio.client.v2.view.adapters.event.holder

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.EventGroupsAdapter
import ru.lorrevio.client.databinding.EventGroupsBinding

class AccountEventGroupsViewHolder(
    private val binding: EventGroupsBinding,
    accountGateway: AccountGateway,
    onGroupSelected: (AccountEventGroup) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = EventGroupsAdapter(itemView.context, accountGateway) { group ->
        val groupPos = AccountEventGroup.values().indexOf(group)
        if (groupPos >= 0) {
            binding.rvGroups.smoothScrollToPosition(groupPos)
        }
        onGroupSelected(group)
    }

    init {
        binding.rvGroups.adapter = adapter
    }

    fun bind(counters: IAccountEventGroupsCounters, selectedGroup: AccountEventGroup) {
        adapter.setSelectedGroup(selectedGroup)
        adapter.setCounters(counters)
    }
}
