/*
 * Shows a title row followed by subscription rows in a RecyclerView, reading everything from one
 * SubscriptionGroupsHolder. addAll does not touch the holder directly. It schedules a ListUpdater
 * update whose lambda builds a new holder from the subscriptions and a localized title.
 * ListUpdater reaches the adapter's content through the callback object, which also supplies
 * SubscriptionGroupsDiffCallback to compare the old and new holders.
 */
package ru.lorrevio.client.v2.view.settings.notifications.subscriptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mamba.lite.R

import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription
import ru.lorrevio.client.v2.utils.ListUpdater

import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ChoiceItemBinding
import unnamed.SubscriptionGroupsDiffCallback
import unnamed.SubscriptionGroupsHolder

class SubscriptionGroupsAdapter(
    private val mContext: Context,
    private val mToggleListener: ToggleListener,
    scopes: Scopes
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to every subscription row holder created in onCreateViewHolder; the adapter itself
     * never calls it.
     */
    interface ToggleListener {
        fun onToggle(subscription: INotificationSubscription)
    }

    /**
     * Item count, view types, row items and the title all come from this holder, which applyHolder
     * replaces whole rather than editing it in place.
     */
    private var content = SubscriptionGroupsHolder()

    private val callback = object: ListUpdater.Callback<SubscriptionGroupsHolder> {
        override fun getCurrentHolder(): SubscriptionGroupsHolder = content

        override fun applyHolder(newHolder: SubscriptionGroupsHolder) {
            this@SubscriptionGroupsAdapter.content = newHolder
        }

        override fun createDiffCallback(oldHolder: SubscriptionGroupsHolder, newHolder: SubscriptionGroupsHolder): DiffUtil.Callback {
            return SubscriptionGroupsDiffCallback(oldHolder, newHolder)
        }
    }

    private val updater: ListUpdater<SubscriptionGroupsHolder>

    init {
        updater = ListUpdater<SubscriptionGroupsHolder>(scopes, this, callback, {
        })
    }

    override fun getItemCount(): Int {
        return content.itemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return content.viewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View type 1 is a subscription row, anything else is the section title
        if (content.viewType(position) == 1) {
            (holder as SubscriptionViewHolder).bind(content.item(position))
        } else {
            // The title text comes from the holder, not from the position.
            holder.itemView.findViewById<TextView>(R.id.title).text = content.title()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 0 gets the title layout; every other value gets a ChoiceItemBinding row.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(com.mamba.lite.R.layout.notification_subscription_title, parent, false)

            TitleViewHolder(view)
        } else {
            val binding = ChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            SubscriptionViewHolder(binding, mToggleListener)
        }
    }

    fun addAll(subscriptions: List<INotificationSubscription>) {
        // The title string is read from mContext on each call and passed along with the list to
        // withSubscriptions.
        updater.scheduleUpdate { container ->
            container.withSubscriptions(subscriptions, mContext.getString(com.mamba.lite.R.string.app_menu_notifications))
        }
    }

    /**
     * Holds no binding code; onBindViewHolder fills its title view by id.
     */
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
