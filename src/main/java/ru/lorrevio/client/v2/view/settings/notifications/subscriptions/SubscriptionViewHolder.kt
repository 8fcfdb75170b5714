package ru.lorrevio.client.v2.view.settings.notifications.subscriptions

import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.databinding.ChoiceItemBinding
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription

/**
 * A subscription row: its name with a checkbox for its state; a tap hands the subscription to the
 * toggle listener, which changes it.
 */
class SubscriptionViewHolder(
    private val binding: ChoiceItemBinding,
    private val toggleListener: SubscriptionGroupsAdapter.ToggleListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(subscription: INotificationSubscription) {
        binding.title.text = subscription.name
        binding.checkbox.setImageResource(
            if (subscription.isSubscribed) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off
        )
        itemView.setOnClickListener { toggleListener.onToggle(subscription) }
    }
}
