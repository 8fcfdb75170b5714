/*
 * Lets a developer post test notifications, each of which opens a chosen in-app screen when
 * tapped. The layout is inflated in onCreateView, and onViewCreated wires a button that opens a
 * single-choice dialog listing the labels from navigationTargets. Choosing a label turns its
 * NavigationUri into the data of an intent for NavigationHostActivity, wraps that intent in a
 * PendingIntent, and posts a silent, auto-cancelling notification on the reminder channel. The
 * three injected notification objects must be set before any dialog item is chosen.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.android.notifications.NotificationBuilderFactory
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.databinding.FragmentDeveloperNotificationTestBinding
import ru.lorrevio.client.util.IntentUtils
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity

/**
 * Использовать только для тестирование нотификаций
 */
class DeveloperNotificationTestFragment : MvpFragment() {

    companion object {
        /**
         * Takes no arguments, so the screen needs no state from its caller.
         */
        fun createInstance(): DeveloperNotificationTestFragment {
            return DeveloperNotificationTestFragment()
        }
    }

    /**
     * The injected fields are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationBuilderFactory: NotificationBuilderFactory

    @Inject
    lateinit var notificationChannelsController: NotificationChannelsController

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    // Title shown in the notification and the screen it opens
    private val navigationTargets = arrayOf(
        "Contacts" to NavigationUri.Contacts(false),
        "Contacts without bottom menu" to NavigationUri.Contacts(true),
        "Account" to NavigationUri.Account(null, null),
        "Events" to NavigationUri.AccountEvents,
        "SearchTab" to NavigationUri.SearchTab(false),
        "EncountersTab" to NavigationUri.EncountersTab,
        "Vip" to NavigationUri.Vip,
        "Chat" to NavigationUri.Chat(1764534393),
        "Profile" to NavigationUri.Profile(1764534393, null),
        "Settings List" to NavigationUri.SettingsList(openPushSettings = false),
        "Push settings" to NavigationUri.SettingsList(openPushSettings = true),
        "Payments settings" to NavigationUri.PaymentsSettings,
        "Cascade edit" to NavigationUri.CascadeEdit(cascadeField = null),
        "Cascade edit education" to NavigationUri.CascadeEdit(CascadeField.EDUCATION),
        "Promo code" to NavigationUri.PromoCode(promoCode = null),
        "Change name" to NavigationUri.ChangeName(false),
    )

    /**
     * Set in onCreateView; the click wiring goes through binding?.let, so nothing is wired while
     * it is null.
     */
    private var binding: FragmentDeveloperNotificationTestBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeveloperNotificationTestBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    /**
     * No presenter is attached; the screen works only through the injected notification objects.
     */
    override fun attachPresenter() {
    }

    /**
     * The lint check for the notification permission is suppressed, and notify is called with no
     * runtime permission check.
     */
    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)

        binding?.let { binding ->
            binding.internalNotificationButton.setOnClickListener { view ->

                AlertDialog.Builder(requireContext())
                    .setSingleChoiceItems(
                        navigationTargets.map { it.first }.toTypedArray(),
                        -1,
                    ) { _, position ->
                        val navigationPair = navigationTargets[position]
                        // The dialog starts with nothing selected (-1), and the position indexes
                        // navigationTargets in the same order as the labels. For example, position
                        // 7 picks "Chat" with NavigationUri.Chat(1764534393).
                        val navigationUri = navigationPair.second
                        val intent = NavigationHostActivity.Screen(NavigationUri.EncountersTab).createIntentWithFlags(requireContext(), 1)!!
                        // The intent is built for the EncountersTab screen, but its data is
                        // replaced by the chosen URI, so the URI is what the tapped notification
                        // carries.
                        intent.data = navigationUri.toUri()
                        // The request code is always 0, but each target has different intent data,
                        // so each target yields a distinct PendingIntent.
                        val contentIntent = PendingIntent.getActivity(
                            context,
                            0,
                            intent,
                            IntentUtils.immutableFlags,
                        )
                        // Built on the reminder channel as a group summary, and silent, so posting
                        // it makes no sound.
                        val notification: Notification = notificationBuilderFactory.createBuilder(notificationChannelsController.getReminderChannelId())
                            .setSmallIcon(ru.lorrevio.client.R.drawable.ic_push)
                            .setAutoCancel(true)
                            .setGroupSummary(true)
                            .setContentTitle(navigationPair.first)
                            .setContentIntent(contentIntent)
                            .setSilent(true)
                            .build()
                        // The tag and id are fixed, so each new test notification replaces the
                        // previous one instead of stacking.
                        notificationManagerCompat.notify("dev_test", 0, notification)
                    }
                    .show()

                dialog?.apply { dismiss() }
            }
        }
    }

    /**
     * Left empty, so this screen releases nothing of its own here.
     */
    override fun releaseResources() {
    }
}
