package ru.lorrevio.client.v3.domain.controller.notice

import android.app.Activity
import javax.inject.Inject
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.DisplayType
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeType
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeInteractor
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ToastBarIcon
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.ChatMessageNotification
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.DefaultNotification
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.NotificationShowInterval

/**
 * Short alias for the action result type carried by actionResults.
 */
private typealias NoticeActResDef = NoticeActionExecutor.ActionResultInfo

class UniNoticeShowInteractorImpl @Inject constructor(
    private val noticeInteractor: NoticeInteractor,
    private val noticeActionExecutorFactory: NoticeActionExecutorFactory,
    private val inlineNoticeInteractor: InlineNoticeInteractor,
    private val analyticsManager: AnalyticsManager,
    private val analyticsController: AnalyticsController,
    private val navigator: Navigator
) : UniNoticeShowInteractor {

    /**
     * NoticeActionExecutor notifies about results of operations by this event
     */
    private val actionResults = EventLiveData<NoticeActResDef>()

    override fun getActionResults(): EventLiveData<NoticeActionExecutor.ActionResultInfo> {
        return actionResults
    }

    //region Notice showing methods
    override fun showNotice(
        startPoint: NavigationStartPoint,
        notice: INotice
    ) {
        logTrace(
            "Show notice ${notice.noticeId} type ${notice.type} on current screen"
        )

        // Only POPUP and SHORTCUT notices are shown; every other type is ignored without logging.
        when (notice.type) {
            NoticeType.POPUP -> {
                showByDisplayType(startPoint, notice)
            }
            NoticeType.SHORTCUT -> {
                // Shortcuts need a live activity to attach to; without one the notice is dropped,
                // not queued.
                val activity = startPoint.getActivity()
                if (activity != null) {
                    showShortcut(activity, notice)
                } else {
                    logDebug("Can not show shortcut, activity is null.")
                }
            }
            else -> { /*skip*/
            }
        }
    }

    /**
     * Returns null when the payload, title or text is missing or empty, and the caller then shows
     * nothing.
     */
    private fun buildNotification(notice: INotice): Notification? {
        val noticePayload = notice.getPayload()

        if(noticePayload != null) {
            val noticeId = notice.getNoticeId()
            val title = noticePayload.title
            val text = noticePayload.text

            // New-message notices get the chat layout; all other ids get the default toast layout.
            if(noticeId == NoticeId.MESSAGING_NEW_MESSAGE.id) {
                val online = notice.getPayload()?.extra?.online ?: false
                val photoVerified = notice.getPayload()?.extra?.photoVerified ?: false
                val spaceAndTimeString = notice.getPayload()?.extra?.spaceTimeLocation ?: ""
                val imageUrl = notice.getPayload()?.image?.url
                // Incognito is shown only when the sender is incognito and the recipient is not in
                // the sender's favourites; a null flag counts as false.
                val isSenderIncognito = notice.getPayload()?.extra?.isSenderIncognito == true // isSenderIncognito == true && isRecipientInSendersFavorites !== true ---> !isRecipient...  !=true
                val isRecipientInSendersFavorites = notice.getPayload()?.extra?.isRecipientInSendersFavorites == true
                val showIncognito = isSenderIncognito && !isRecipientInSendersFavorites
                if(!title.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    // The title is read as "name, age": "Anna, 25" gives name "Anna" and age 25;
                    // with no comma the age is null, and a non-numeric age also becomes null.
                    val titleParts = title.split(",")
                    val ageInfo = titleParts.getOrNull(1)
                    val userName = titleParts[0]
                    return ChatMessageNotification(
                        userName,
                        online,
                        photoVerified,
                        spaceAndTimeString,
                        text,
                        imageUrl,
                        showIncognito,
                        ageInfo?.trim()?.toIntOrNull()
                    )
                }
            } else if(noticeId == NoticeId.NEW_REACTION_TO_MESSAGE.id) {
                // Reactions show the sender's image as an avatar, whereas other notices show it as
                // a plain icon.
                if(!title.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    // A missing image becomes an empty url rather than null.
                    val imageUrl = noticePayload.image?.url ?: ""
                    val avatar = ToastBarIcon.Avatar(imageUrl)
                    val interval = intervalFor(noticeId)
                    return DefaultNotification(title, text, avatar, interval)
                }
            } else {
                if(!title.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    val imageUrl = noticePayload.image?.url ?: ""
                    val icon = ToastBarIcon.IconUrl(imageUrl)

                    val interval = intervalFor(noticeId)

                    return DefaultNotification(title, text, icon, interval)
                }
            }
        }

        return null
    }

    /**
     * Only the already-verified phone notice stays on screen for the long interval.
     */
    private fun intervalFor(noticeId: String?): NotificationShowInterval {
        return when(noticeId) {
            NoticeId.PHONE_FROM_SOCIAL_ACCOUNT_ALREADY_VERIFIED.id -> {
                NotificationShowInterval.LONG_INTERVAL
            }
            else -> {
                NotificationShowInterval.DEFAULT_INTERVAL
            }
        }

    }

    /**
     * Метод для обработки inline лид ноутиса.
     * Публикует notice подписчикам
     */
    private fun showInlineNotice(
        apiNotice: INotice
    ) {
        logTrace("Notify listeners about inline notice")
        inlineNoticeInteractor.publishNotice(apiNotice)
    }

    private fun openPopupNotice(
        startPoint: NavigationStartPoint,
        apiNotice: INotice
    ) {
        logTrace("Open popup notice activity")
        navigator.openNoticeForm(startPoint, apiNotice)
    }

    private fun sendCoubstatShowStatistics(noticeId: String?) {
        // Only the like-push permission notice has a coubstat show event; other ids send nothing.
        val coubstatEventId = when (noticeId) {
            NoticeId.NEED_TO_ENABLE_LIKE_PUSH_NOTIFICATIONS.id -> {
                CoubstatEventId.REQUEST_PERMISSIONS_NOTIFICATION_INTERNAL_PUSH_SHOW
            }
            else -> {
                null
            }
        }

        if (coubstatEventId != null) {
            analyticsController.sendCoubstatEvents(
                coubstatEventId,
                CoubstatEventSource.NOTICE_ACTION,
                CoubstatEventType.SHOW,
                object : Callbacks.ApiCallback {
                        // Both callbacks are empty, so the outcome of the statistics request is
                        // not observed.
                        override fun onSuccess(successMessage: String) {}

                        override fun onError(processErrorInfo: ProcessErrorInfo?) {}
                    },
                true
            )
        }
    }
    //endregion
    //region DisplayType methods
    private fun showByDisplayType(
        startPoint: NavigationStartPoint,
        apiNotice: INotice
    ) {
        logTrace("Look likes we have popup ${apiNotice.noticeId}. Lets show it!")
        // A missing payload or appearance falls through to the unknown-display branch and nothing
        // is shown.
        when (apiNotice.getPayload()?.appearance?.display) {
            // INLINE notices are handed to subscribers instead of being drawn here; CONTAINER
            // opens a separate notice screen.
            DisplayType.INLINE -> showInlineNotice(apiNotice)
            DisplayType.CONTAINER -> openPopupNotice(startPoint, apiNotice)
            else -> logDebug("Unknown display type for notice")
        }
    }
    //endregion

    //region DefaultNotice methods

    /**
     * Method to show shortcut
     */
    private fun showShortcut(
        activity: Activity,
        apiNotice: INotice
    ) {
        logTrace("Look likes we have shortcut ${apiNotice.noticeId}. Lets show it!")

        val notification: Notification? = buildNotification(apiNotice)

        if (notification != null) {
            // Action results are pushed immediately to actionResults so observers of
            // getActionResults see each click outcome.
            val resultListener = object : NoticeActionExecutor.ActionListener {
                override fun onActionResult(result: NoticeActionExecutor.ActionResultInfo) {
                    getActionResults().setValueNow(result)
                }
            }
            when (notification) {
                is DefaultNotification -> {
                    noticeInteractor.showDefaultNoticeWithListener(
                        activity,
                        notification
                    ) {
                        val noticeActionExecutor = noticeActionExecutorFactory.createFromNotice(apiNotice)
                        noticeActionExecutor.execute(
                            listener = resultListener
                        )
                    }

                    // View statistics are sent right after the notice is shown, whether or not the
                    // user taps it.
                    analyticsManager.sendUniNoticeViewStatistics(
                        apiNotice.noticeId
                    )
                    sendCoubstatShowStatistics(apiNotice.noticeId)
                }

                is ChatMessageNotification -> {
                    noticeInteractor.showChatMessageNotice(activity, notification) {
                        val noticeActionExecutor = noticeActionExecutorFactory.createFromNotice(apiNotice)
                        noticeActionExecutor.execute(listener = resultListener)
                    }
                    analyticsManager.sendUniNoticeViewStatistics(
                        apiNotice.noticeId
                    )

                    sendCoubstatShowStatistics(apiNotice.noticeId)
                }

                else -> {
                    // buildNotification returns only the two handled types, so this branch is
                    // reached only if a new Notification type is added there without a case here.
                    error("Can not convert api notice to shortcut model")
                }
            }
        } else {
            logDebug("Can not convert api notice to shortcut model")
        }
    }
    //endregion
}
