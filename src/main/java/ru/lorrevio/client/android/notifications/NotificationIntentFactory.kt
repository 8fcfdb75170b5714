/*
 * Maps a push bundle to the Intent a notification opens, and builds intents for call screens and
 * the search tab. createIntent prefers the navigation block parsed by PushNavigation and otherwise
 * falls back to the subscription type, turning either into a NavigationUri for the navigation
 * host. A null NavigationUri makes createIntent return null, which NotificationController treats
 * as a push not to show. A chosen intent carries the push's identifying extras.
 */
package ru.lorrevio.client.android.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.gcm.SubscriptionType
import ru.lorrevio.client.model.push.PushNavigation
import ru.lorrevio.client.navigation.IntentFactory
import ru.lorrevio.client.util.IntentUtils
import ru.lorrevio.client.util.LogHelper

@Singleton
class NotificationIntentFactory @Inject constructor(
    private val intentFactory: IntentFactory,
    private val context: Context
) {

    /**
     * Carries these push fields into the opened intent so that checkNotificationTap can read
     * "pushStatData" later, and so that the navigation host, which resolves the tapped intent from
     * them again, opens the same user's or named screen.
     */
    private fun copyExtras(intent: Intent, notification: Bundle) {
        intent.putExtra("type", notification.getString("type"))
        intent.putExtra("userId", notification.getString("userId"))
        intent.putExtra("navigate_to_screen", notification.getString("navigate_to_screen"))
        intent.putExtra("recipientId", notification.getString("recipientId"))
        intent.putExtra("pushStatData", notification.getString("pushStatData"))
    }

    /**
     * Any parseable non-zero userId opens that chat, so "42" gives Chat(42); a missing, "0" or
     * non-numeric value falls back to the contacts list.
     */
    private fun resolveUserUri(notification: Bundle): NavigationUri {
        val anketaId = notification.getString("userId")?.toLongOrNull()
        return if (anketaId != null && anketaId != 0L)
            NavigationUri.Chat(anketaId)
        else
            NavigationUri.Contacts(false)
    }

    /**
     * Every type except NAVIGATION_INDEFINITE is listed, so the else branch is what that type
     * reaches; it yields null and therefore no notification.
     */
    private fun resolveNavigationUri(pushNavigation: PushNavigation): NavigationUri? {
        return when (pushNavigation.pushNavigationType) {
            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_CONTACTS -> NavigationUri.Contacts(false)
            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_SEARCH -> NavigationUri.SearchTab(false)
            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_ENCOUNTERS -> NavigationUri.EncountersTab
            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_ANKETA -> {
                val anketaId = pushNavigation.anketaId
                // A positive id opens that profile and zero or negative opens the own account,
                // matching the screen check in NotificationController.
                if (anketaId > 0)
                    NavigationUri.Profile(anketaId, null)
                else NavigationUri.Account(null, null)
            }
            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_VISITORS,
            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_EVENTS -> NavigationUri.AccountEvents

            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_VIP_SHOWCASE -> NavigationUri.Vip

            // Unlike resolveUserUri, an id of 0 is passed through unchanged here.
            ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_CHAT -> NavigationUri.Chat(pushNavigation.anketaId)
            else -> {
                LogHelper.logWtf(TAG, "Error during navigate_to_screen block parsing")
                return null
            }
        }
    }

    fun createIntent(extra: Bundle): Intent? {
        val pushNavigation = PushNavigation.createFrom(extra)
        val navigationUri: NavigationUri? = if (pushNavigation != null)
            resolveNavigationUri(pushNavigation)
        else resolveSubscriptionUri(extra, SubscriptionType.fromBundle(extra)!!)

        if (navigationUri == null) return null

        val intent = intentFactory.createNavigationHostIntent(navigationUri = navigationUri)
        copyExtras(intent, extra)

        return intent
    }

    /**
     * Only campaign, visitors, winks, gifts and messages have a destination; every other type
     * returns null.
     */
    private fun resolveSubscriptionUri(notification: Bundle, subscriptionType: SubscriptionType): NavigationUri? {
        return when (subscriptionType) {
            SubscriptionType.SUBSCRIPTION_CAMPAIGN -> NavigationUri.EncountersTab
            SubscriptionType.SUBSCRIPTION_VISITORS -> NavigationUri.AccountEvents
            SubscriptionType.SUBSCRIPTION_WINKS,
            SubscriptionType.SUBSCRIPTION_GIFTS,
            SubscriptionType.SUBSCRIPTION_MESSAGES -> resolveUserUri(notification)
            else -> null
        }
    }

    /**
     * Every call uses request code 0. The flags launch the answer-call screen in a new task kept
     * out of the recents list.
     */
    fun createChatPendingIntent(opponentId: Long, conversationId: String?): PendingIntent? {
        val resultIntent = intentFactory.createAnswerCallScreenIntent(opponentId, conversationId).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_NO_USER_ACTION
        }

        //TODO повнимательнее с флагами ниже
        return PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            IntentUtils.mutableUpdateCurrentFlags()
        )
    }

    fun createChatIntent(opponentId: Long, conversationId: String?): Intent {
        return intentFactory.createCallScreenIntent(opponentId, conversationId)
    }


    /**
     * Used by the reminder notification in NotificationController.
     */
    fun createSearchIntent(): Intent {
        return intentFactory.createNavigationHostIntent(NavigationUri.SearchTab(true))
    }

    companion object {
        private val TAG = NotificationIntentFactory::class.java.simpleName
    }
}
