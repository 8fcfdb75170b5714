package unnamed

import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription

/**
 * The rows of a notification subscriptions section: a title row (view type 0) followed by one row
 * per subscription (view type 1). Without subscriptions the section has no rows at all.
 */
class SubscriptionGroupsHolder(
    private val title: String = "",
    private val subscriptions: List<INotificationSubscription> = emptyList(),
) {

    fun itemCount(): Int = if (subscriptions.isEmpty()) 0 else subscriptions.size + 1

    fun viewType(position: Int): Int = if (position == 0) 0 else 1

    /**
     * The subscription shown at an adapter position; position 0 is the title row.
     */
    fun item(position: Int): INotificationSubscription = subscriptions[position - 1]

    fun title(): String = title

    fun withSubscriptions(subscriptions: List<INotificationSubscription>, title: String): SubscriptionGroupsHolder =
        SubscriptionGroupsHolder(title, subscriptions.toList())
}
