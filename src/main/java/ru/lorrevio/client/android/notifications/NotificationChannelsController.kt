package ru.lorrevio.client.android.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups
import ru.lorrevio.client.v3.domain.controller.NotificationSubscriptionsController
import timber.log.Timber

/**
 * Контроллер для управления каналами нотификейшенов для Андроида 8+.
 * Канал содержит индивидуальные настройки для каждой нотификейшена.
 *
 * Состоит из двух частей.
 * 1. Синхронизация настроек на бекенде с аналогичными системными каналами. Базируется на API
 * подписок на нотификейшены.
 * 2. Каналы нотификейшенов, не имеющих аналогов на бекенде (например, уведомления о загрузке
 * фото). Системные канала лишь выставляют уровень важности, на основе хардкода.
 */
@Singleton
class NotificationChannelsController @Inject constructor(
    private val context: Context,
    resources: Resources,
    private val accountGateway: IAccountGateway,
    private val notificationManager: NotificationManager,
    private val subscriptionsController: NotificationSubscriptionsController
) {

    // Fields ---------------------------------------------------------------------------------

    /**
     * Данные для каналов уведомлений, которые не имеют аналогов в списке настроек на бекенде.
     * Имя канала берется из ресурсов.
     */
    private val uploadPhotoChannel = ChannelInfo(
        id = UPLOAD_PHOTO_CHANNEL_ID,
        name = resources.getString(R.string.notification_channel_upload_photo_name),
        description = "")
    private val reminderChannel = ChannelInfo(
        id = REMINDER_CHANNEL_ID,
        name = resources.getString(R.string.notification_channel_reminder_name),
        description = "")

    private val incomingCallChannel = ChannelInfo(
        id = INCOMING_CALL_CHANNEL_ID,
        name = resources.getString(R.string.notification_channel_incoming_call_name),
        description = "",
        groupId = 73L,
        lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
    )

    /**
     * These are the channels that updateSystemChannels always recreates and that
     * clearNonDefaultChannels keeps. The reminder channel is not listed, so
     * clearNonDefaultChannels deletes it, and it comes back only on the next getReminderChannelId
     * call.
     */
    private val channels = listOf(
        incomingCallChannel,
        uploadPhotoChannel
    )

    /**
     * Канал для пушей, для подписки которых системный канал еще не создан.
     */
    private val otherChannel = ChannelInfo(
        id = OTHER_CHANNEL_ID,
        name = resources.getString(R.string.notification_channel_other_name),
        description = ""
    )

    /**
     * Каналы, которые не удаляются при обновлении каналов по подпискам.
     */
    private val protectedChannelIds = setOf(UPLOAD_PHOTO_CHANNEL_ID, REMINDER_CHANNEL_ID)

    // Public Methods -------------------------------------------------------------------------

    /**
     * Твердо заданный ID для канала напоминаний. Контроллер
     * создаст канал если его не существует и вернет ID для использования в нотификейшнах.
     * @return ID канала.
     */
    fun getReminderChannelId(): String {
        // The channel is created on every call, so a reminder channel removed by
        // clearNonDefaultChannels is restored before its id is handed out.
        createSystemChannel(reminderChannel)
        return REMINDER_CHANNEL_ID
    }

    /**
     * Канал для уведомлений о загрузке фотографии.
     * Контроллер создаст канал если его не существует и вернет ID для использования в нотификейшнах.
     */
    fun getUploadPhotoChannelId(): String {
        createSystemChannel(uploadPhotoChannel)
        return UPLOAD_PHOTO_CHANNEL_ID
    }

    /**
     * Канал для уведомлений о входящих звонках.
     * Контроллер создаст канал если его не существует и вернет ID для использования в нотификейшнах.
     */
    fun getIncomingCallChannelId(): String {
        // HIGH importance here has to stay in line with importanceForGroup for group 73. Otherwise
        // the two paths would create this channel with different importance.
        createSystemChannel(incomingCallChannel, NotificationManager.IMPORTANCE_HIGH)
        return INCOMING_CALL_CHANNEL_ID
    }

    /**
     * Пытается получить id канала по subscriptionId из нотификейшна.
     * @return Существующий канал, или канал 'другие'.
     */
    fun getChannelIdForPush(subscriptionId: Long): String {
        log("GetChannelIdForPushBySubscriptionId for subscriptionId = $subscriptionId")
        val pushChannelId = buildSubscriptionChannelId(subscriptionId)
        // If the system channel list cannot be read, this is an empty list and every push goes to
        // the "other" channel.
        return getSystemChannels()
                .firstOrNull { channel -> channel.id == pushChannelId }
                ?.id
                ?: run {
                    // Канал пока не создан.
                    createSystemChannel(otherChannel, importanceForGroup(subscriptionId))
                    return otherChannel.id
                }
    }

    /**
     * Обновляет список каналов из текущего состояния системных уведомлений, а также пришедших с
     * сервера подписок на уведомления.
     * Также вызывает sync, который проставит в настройках подписок актуальный статус из системной
     * настройки.
     */
    fun updateSystemChannels(
        subscriptions: List<INotificationSubscription>
    ) {
        log("UpdateSystemNotificationChannels for ${subscriptions.size} subscriptions")
        val subscriptionChannels = mapSubscriptionsToChannels(subscriptions)
        val newChannels = channels.plus(subscriptionChannels)
        val systemChannels = getSystemChannels()

        log("UpdateSystemNotificationChannels. " +
                "\nNew channels:     ${formatChannels(newChannels)}" +
                "\nExisted channels: ${formatSystemChannels(systemChannels)}")

        // Удаляем лишние каналы
        systemChannels
                .forEach { systemChannel ->
                    val isContains = newChannels
                            .any { channel -> systemChannel.id == channel.id }
                    // A channel is deleted only when it is neither in the new list nor protected.
                    if (!isContains && !protectedChannelIds.contains(systemChannel.id)) {
                        log("UpdateSystemNotificationChannels. Remove channel id=${systemChannel.id}")
                        notificationManager.deleteNotificationChannel(systemChannel.id)
                    }
                }

        // Добавляем новые или обновляем существующие
        newChannels.forEach { channel ->
            val importance = channel.groupId?.run(::importanceForGroup)
            createSystemChannel(channel, importance)
        }

        // The sync runs after the channels are created, so it reads the system state that includes
        // any channels this call has just added.
        syncSubscriptionsWithChannels(subscriptions)
    }

    /**
     * Удаление всех каналов, кроме каналов по умолчанию.
     */
    fun clearNonDefaultChannels() {
        log("ClearNonDefaultChannels")
        val systemChannels = getSystemChannels()
        systemChannels.forEach { systemChannel ->
            val isContains = channels
                    .any { systemChannel.id == it.id }
            // Every channel outside the channels list is deleted, including the reminder channel,
            // the "other" channel and all subscription channels.
            if (!isContains) {
                notificationManager.deleteNotificationChannel(systemChannel.id)
            }
        }
    }

    /**
     * Получение настроек подписок на уведомления пользователя.
     * Вызывает обновление системных каналов в успешном коллбэке.
     */
    fun requestSubscriptionGroups(
        callback: Callbacks.NullSafetyObjectCallback<INotificationSubscriptionGroups>?,
        muteAllApiErrors: Boolean
    ) {
        log("UpdateNotificationSubscriptions")
        subscriptionsController.loadSubscriptionGroups(muteAllApiErrors,
                createGetSubscriptionsCallback(callback)
        )
    }

    // Private Methods ------------------------------------------------------------------------

    /**
     * Создание канала в системе.
     * @param importance Если importance == null, используется IMPORTANCE_DEFAULT.
     */
    private fun createSystemChannel(channel: ChannelInfo,
                                    importance: Int? = null) {
        log("Push channel info")
        val isNewDisabled = !channel.enabled &&
                notificationManager.getNotificationChannel(channel.id) == null
        val systemChannel = NotificationChannel(channel.id,
            channel.name,
            if (isNewDisabled) NotificationManager.IMPORTANCE_NONE
            else importance ?: NotificationManager.IMPORTANCE_DEFAULT)

        // @see NotificationChannel.setDescription
        systemChannel.description = channel.description


        // The badge and lockscreen visibility are set again on every call. ChannelInfo.enabled is
        // applied only when the system channel does not exist yet.
        systemChannel.setShowBadge(true)

        // @see NotificationChannel.setLockscreenVisibility
        systemChannel.lockscreenVisibility = channel.lockscreenVisibility

        notificationManager.createNotificationChannel(systemChannel)
    }

    private fun createGetSubscriptionsCallback(
        externalCallback: Callbacks.NullSafetyObjectCallback<INotificationSubscriptionGroups>?
    ) = object : Callbacks.NullSafetyObjectCallback<INotificationSubscriptionGroups> {
        override fun onObjectLoaded(result: INotificationSubscriptionGroups) {
            log("GetSubscriptionsCallback. OnObjectReceived")
            // This runs before the external callback so that it receives the subscriptions already
            // corrected by syncSubscriptionsWithChannels, which changes isSubscribed on these same
            // objects.
            updateSystemChannels(result.pushGroup)
            externalCallback?.onObjectLoaded(result)
        }

        override fun onError(errorInfo: ProcessErrorInfo?) {
            log("GetSubscriptionsCallback. OnError")
            externalCallback?.onError(errorInfo)
        }
    }

    private fun createUpdateSubscriptionsCallback() : Callbacks.ApiSuccessCallback {
        return object : Callbacks.ApiSuccessCallback {
            override fun onSuccess() {
                log("UpdateSubscriptionsCallback. OnSuccess")
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                log("UpdateSubscriptionsCallback. OnError")
            }

        }
    }

    private fun syncSubscriptionsWithChannels(
        subscriptions: List<INotificationSubscription>
    ) {
        val changedSubscriptions = mutableListOf<INotificationSubscription>()
        // If notifications are off for the whole app, every active subscription is switched off on
        // the server, because no channel can deliver anything.
        if (!notificationManager.areNotificationsEnabled()) {
            // Notifications also read as disabled when the runtime permission has not been
            // granted. Skipping here keeps the server settings unchanged until the user has
            // actually answered the permission request.
            if (!Permissions.allGranted(context, Permissions.notificationPermissions)) {
                log("SyncSubscriptionsWithChannels. Notification permission not granted. Skip sync.")
                return
            }
            log("SyncSubscriptionsWithChannels. Notification disabled.")
            subscriptions
                    .forEach { subscription ->
                        if (subscription.isSubscribed) {
                            // Для всех подписок, которые стоят, мы снимем.
                            subscription.isSubscribed = false
                            changedSubscriptions.add(subscription)
                        }
                    }
        } else {
            log("SyncSubscriptionsWithChannels. NotificationsEnabled.")
            // Only subscriptions that already have a channel are compared. A subscription with no
            // matching system channel keeps its server value.
            getSystemChannels()
                    .forEach { channel ->
                        subscriptions.forEach { subscription ->
                            if (channel.id == channelIdForSubscription(subscription)) {
                                // Канал уведомлений связан с подпиской. Проверяем его статус.
                                val isSubscribedSystem = channel.importance != NotificationManager.IMPORTANCE_NONE
                                if (subscription.isSubscribed != isSubscribedSystem) {
                                    subscription.isSubscribed = isSubscribedSystem
                                    changedSubscriptions.add(subscription)
                                }
                            }
                        }
                    }
        }

        // The server is called only when at least one value differs. Errors from that call are
        // only logged, so the local objects keep their changed values.
        if (changedSubscriptions.isNotEmpty()) {
            log("SyncSubscriptionsWithChannels. Save changed subscriptions: ${formatSubscriptions(changedSubscriptions)}")
            subscriptionsController.saveNotificationSettings(
                changedSubscriptions,
                createUpdateSubscriptionsCallback())
        }
    }

    /**
     * The subscription id is used as the group number in the channel id.
     */
    private fun channelIdForSubscription(subscription: INotificationSubscription): String {
        return buildSubscriptionChannelId(subscription.id)
    }

    /**
     * Составляет id канала из номера группы и id юзера.
     */
    private fun buildSubscriptionChannelId(groupId: Long): String {
        // The group id is padded to four digits, so 73 for user 12 becomes
        // "0073_mamba_subscription_12". Because the user id is part of the id, channels left by
        // another account never match newChannels and are deleted in updateSystemChannels.
        val paddedGroupId = "%04d".format(groupId)
        return "${paddedGroupId}_mamba_subscription_${accountGateway.userId}"
    }

    /**
     * The incoming call channel carries group 73, which is listed here, so updateSystemChannels
     * gives it IMPORTANCE_HIGH, the same importance getIncomingCallChannelId asks for.
     */
    private fun importanceForGroup(groupId: Long): Int =
        when (groupId) {
            in highPriorityGroupIds -> NotificationManager.IMPORTANCE_HIGH
            else -> NotificationManager.IMPORTANCE_DEFAULT
        }

    private fun mapSubscriptionsToChannels(
        subscriptions: List<INotificationSubscription>
    ): List<ChannelInfo> =
            subscriptions.map { subscription ->
                ChannelInfo(
                    id = channelIdForSubscription(subscription),
                    name = subscription.name,
                    description = subscription.description ?: "",
                    enabled = subscription.isSubscribed,
                    groupId = subscription.id
                )
            }

    /**
     * Returning an empty list means that on failure updateSystemChannels deletes nothing and only
     * creates channels, and the sync finds no channels to compare.
     */
    private fun getSystemChannels() = try {
        notificationManager.notificationChannels
    } catch (ex: Exception) {
        // Получение системных каналов может бросить исключение, тогда считаем список пустым.
        listOf()
    }

    private fun log(message: String) {
        Timber.tag(NotificationChannelsController::class.java.simpleName).d(message)
    }

    /**
     * Подписи для каналов, используются для логов.
     */
    private fun formatChannels(channels: List<ChannelInfo>) =
        channels.joinToString(prefix = "\n[\n", separator = "\n", postfix = "\n]") { "\t$it" }

    /**
     * Подписи для системных каналов, используются для логов.
     */
    private fun formatSystemChannels(systemChannels: List<NotificationChannel>) =
        systemChannels.joinToString(prefix = "\n[\n", separator = "\n", postfix = "\n]") { "\t$it" }

    /**
     * Подписи для обновившихся подписок, используются для логов.
     */
    private fun formatSubscriptions(subscriptions: List<INotificationSubscription>) =
        subscriptions.joinToString(prefix = "\n[\n", separator = "\n", postfix = "\n]") { "\t$it" }

    // Internal Types -------------------------------------------------------------------------

    /**
     * Информация о канале, которую нужно задать системе при создании.
     * @property id ID канала.
     * @property name Громкое имя канала.
     * @property description Описание канала.
     * @property enabled Включен ли канал.
     * @property groupId id группы, к которой относятся уведомления.
     * @property lockscreenVisibility Отображение уведомления на экране блокировки.
     */
    data class ChannelInfo(
        val id: String,
        val name: String,
        val description: String,
        val enabled: Boolean = true,
        val groupId: Long? = null,
        val lockscreenVisibility: Int = NotificationCompat.VISIBILITY_PRIVATE
    )

    // Companion Objects ----------------------------------------------------------------------

    companion object {

        /**
         * Идентификатор канала напоминаний.
         */
        private const val REMINDER_CHANNEL_ID = "9998_mamba_reminder_channel"

        /**
         * Идентификатор канала уведомлений о загрузке фотографии пользователя.
         */
        private const val UPLOAD_PHOTO_CHANNEL_ID = "9997_mamba_upload_photo_channel"

        /**
         * Идентификатор канала уведомлений о входящих звонках.
         */
        private const val INCOMING_CALL_CHANNEL_ID = "9996_mamba_incoming_call_channel"

        /**
         * Канал для пушей, для подписки которых системный канал еще не создан.
         */
        private const val OTHER_CHANNEL_ID = "9999_mamba_other_channel"

        /**
         * Номера групп уведомлений, для которых канал создается с высокой важностью.
         */
        private val highPriorityGroupIds = listOf(73, 106, 409, 412)
            .map { it.toLong() }
    }
}
