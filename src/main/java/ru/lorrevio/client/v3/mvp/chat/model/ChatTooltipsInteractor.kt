/*
 * Decides when to show the notification tooltip and the call-availability tooltip in a chat, and
 * emits each one after a short delay. Both update methods store the chosen tooltip in
 * currentTooltip and then call showTooltip. showTooltip cancels any pending job, emits a hide
 * event and schedules a 500 ms delayed emission. When the delay ends, the companion function emits
 * whatever tooltip is current at that moment. Instance flags let each tooltip be chosen once per
 * interactor, while the call tooltip is further limited by a counter and a click flag kept in the
 * session settings gateway.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.lorrevio.client.core_module.entities.chat.CallSupportStatus
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.util.delayOnScope
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * Handles logic of showing specific tooltips at appropriate time while in chat.
 */
class ChatTooltipsInteractor @Inject constructor(
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val notificationManager: NotificationManagerCompat,
    private val scopes: Scopes
) {

    companion object {
        private const val MAX_TOOLTIPS = 3

        /**
         * The counter grows only when the delay actually elapses. A cancelled job never reaches
         * this point, so a call tooltip replaced before 500 ms is not counted.
         */
        private fun onTooltipDelayElapsed(interactor: ChatTooltipsInteractor) {
            interactor.currentTooltip?.also { tooltip ->
                if (tooltip is ChatTooltipType.CallAvailability) {
                    // used as a counter for displayed tooltips
                    interactor.sessionSettingsGateway.timesCallTooltipShowed =
                        interactor.sessionSettingsGateway.timesCallTooltipShowed + 1
                }
                interactor.tooltipEvents.setValueNow(tooltip)
            }
        }
    }

    private var tooltipJob: Job? = null
    private var currentTooltip: ChatTooltipType? = null
    /**
     * Set only when the notification tooltip is really chosen. A non-one-way update leaves it
     * false, so a later update can still show the tooltip.
     */
    private var notificationTooltipShown = false
    private var callTooltipShown = false

    val tooltipEvents = EventLiveData<ChatTooltipType>()
    val hideEvent = NoDataEventLiveData()

    fun onChatAdvancedInfoUpdated(chatAdvancedInfo: ChatAdvancedInfo) {
        if (!notificationTooltipShown && !notificationManager.areNotificationsEnabled()) {
            logTrace(this, "onChatAdvancedInfoUpdated $chatAdvancedInfo")
            if (chatAdvancedInfo.isOneWayChat) {
                notificationTooltipShown = true
                showTooltip(ChatTooltipType.Notification(chatAdvancedInfo.isLastMessageIncoming))
            }
        }
    }

    fun onCallAvailabilityUpdated(status: CallSupportStatus) {
        // if possible and required, show the call tooltip
        if (!callTooltipShown
            && !sessionSettingsGateway.callTooltipActionClicked
            && sessionSettingsGateway.timesCallTooltipShowed < MAX_TOOLTIPS
        ) {
            logTrace(this, "onCallAvailabilityUpdated $status")
            // currentTooltip is never cleared here, so once any tooltip has been chosen the call
            // tooltip is skipped. The notification path has no such check and can replace a
            // pending call tooltip.
            if (status == CallSupportStatus.BOTH && currentTooltip == null) {
                callTooltipShown = true
                showTooltip(ChatTooltipType.CallAvailability)
            }
        }
    }

    fun onCallTooltipActionClicked() {
        logTrace(this, "onCallTooltipActionClicked")
        sessionSettingsGateway.callTooltipActionClicked = true
    }

    private fun showTooltip(tooltip: ChatTooltipType) {
        currentTooltip = tooltip
        // Cancelling first ensures only the latest tooltip is emitted, even if two are chosen
        // within 500 ms.
        tooltipJob?.cancel()
        hideEvent.emitEvent()
        tooltipJob = scopes.delayOnScope(500) {
            onTooltipDelayElapsed(this@ChatTooltipsInteractor)
        }
    }

}
