/*
 * Fans each analytics call out to several endpoint implementations. AnalyticsManager is a
 * singleton that reads fourteen endpoint lists from the injected AnalyticsEndpointsFactory at
 * construction. It implements every endpoint interface by forwarding each call, with its arguments
 * unchanged, to each endpoint in the matching list, in list order. An empty list turns the call
 * into a no-op. Timed events from all timed endpoints are wrapped in one MacroTimedEvent, which
 * stops all of them together.
 */
package ru.lorrevio.client.v2.analytics

import android.app.Application
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

@Singleton
class AnalyticsManager @Inject constructor(analyticsEndpointsFactory: AnalyticsEndpointsFactory)
    : EncountersAnalyticsEndpoint, PurchaseAnalyticsEndpoint, AuthAnalyticsEndpoint,
        InitAnalyticsEndpoint, CommonAnalyticsEndpoint, OpenScreenAnalyticsEndpoint,
        InstallTrackerEndpoint, VipPurchaseAnalyticsEndpoint, FirstMessageAnalyticsEndpoint,
        HasThreeContactsWithOutgoingMessagesAnalyticsEndpoint, TimedAnalyticsEndpoint,
        NoticeStatisticEndpoint, DeeplinkStatisticsEndpoint, InitOnStartupAnalyticsEndpoint {

    /**
     * Each list is read from the factory once, here, and the manager keeps no reference to the
     * factory itself.
     */
    private val purchaseEndpoints: List<PurchaseAnalyticsEndpoint> = analyticsEndpointsFactory.purchaseEndpoints
    private val encountersEndpoints = analyticsEndpointsFactory.encountersEndpoints
    private val initEndpoints: List<InitAnalyticsEndpoint> = analyticsEndpointsFactory.initEndpoints
    private val authEndpoints: List<AuthAnalyticsEndpoint> = analyticsEndpointsFactory.authEndpoints
    private val commonEndpoints: List<CommonAnalyticsEndpoint> = analyticsEndpointsFactory.commonEndpoints
    private val openScreenEndpoints: List<OpenScreenAnalyticsEndpoint> = analyticsEndpointsFactory.openScreenEndpoints
    private val installTrackerEndpoints: List<InstallTrackerEndpoint> = analyticsEndpointsFactory.installTrackerEndpoints
    private val vipPurchaseEndpoints: List<VipPurchaseAnalyticsEndpoint> = analyticsEndpointsFactory.vipPurchaseEndpoints
    private val firstMessageEndpoints: List<FirstMessageAnalyticsEndpoint> = analyticsEndpointsFactory.firstMessageEndpoints
    private val threeContactsEndpoints: List<HasThreeContactsWithOutgoingMessagesAnalyticsEndpoint> = analyticsEndpointsFactory.threeContactsEndpoints
    private val timedEndpoints: List<TimedAnalyticsEndpoint> = analyticsEndpointsFactory.timedEndpoints
    private val noticeEndpoints: List<NoticeStatisticEndpoint> = analyticsEndpointsFactory.noticeEndpoints
    private val deeplinkEndpoints: List<DeeplinkStatisticsEndpoint> = analyticsEndpointsFactory.deeplinkEndpoints
    /**
     * This list is kept apart from initEndpoints: initialize walks that list and initOnStartup
     * walks this one. An endpoint is therefore started by whichever list holds it, or twice if
     * both lists hold it.
     */
    private val startupInitEndpoints: List<InitAnalyticsEndpoint> = analyticsEndpointsFactory.startupInitEndpoints

    /**
     * Optional extra data handed unchanged to every purchase endpoint; trackPurchase accepts null
     * for it.
     */
    data class PurchaseInfo(val bundle: String, val signature: String)

    /**
     * As in every forwarding method here, an exception thrown by one endpoint propagates, so the
     * later endpoints in the list are not called.
     */
    override fun trackEncounter(target: String, isVip: Boolean) {
        encountersEndpoints.forEach {
            it.trackEncounter(target, isVip)
        }
    }

    override fun trackShowcaseScreen(showcaseName: String?, screenName: String?) {
        openScreenEndpoints.forEach {
            it.trackShowcaseScreen(showcaseName, screenName)
        }
    }

    override fun trackOpenScreen(screenName: String?) {
        openScreenEndpoints.forEach {
            it.trackOpenScreen(screenName)
        }
    }

    override fun trackInstall(context: Context, intent: Intent) {
        installTrackerEndpoints.forEach {
            it.trackInstall(context, intent)
        }
    }

    override fun trackPurchase(product: PurchaseAnalyticsEndpoint.Product, purchase: PurchaseInfo?) {
        purchaseEndpoints.forEach {
            it.trackPurchase(product, purchase)
        }
    }

    override fun trackVipPurchase(numItems: Int, currency: String?, price: Long?) {
        vipPurchaseEndpoints.forEach { it.trackVipPurchase(numItems, currency, price) }
    }

    override fun initialize(app: Application) {
        initEndpoints.forEach {
            it.initialize(app)
        }
    }

    override fun trackLogin() {
        // Login, logout and registration all go to the same authEndpoints list; the method
        // reference calls each endpoint's own method with no arguments.
        authEndpoints.forEach(AuthAnalyticsEndpoint::trackLogin)
    }

    override fun trackLogout() {
        authEndpoints.forEach(AuthAnalyticsEndpoint::trackLogout)
    }

    override fun trackRegistration() {
        authEndpoints.forEach(AuthAnalyticsEndpoint::trackRegistration)
    }

    /**
     * The same callback object is handed to every notice endpoint as is, not wrapped or merged.
     */
    override fun sendUniNoticeViewStatistics(noticeId: String?, callback: Callbacks.ApiCallback?) {
        noticeEndpoints.forEach {
            it.sendUniNoticeViewStatistics(noticeId, callback)
        }
    }

    override fun sendUniNoticeClickStatistics(noticeId: String?, callback: Callbacks.ApiCallback?) {
        noticeEndpoints.forEach {
            it.sendUniNoticeClickStatistics(noticeId, callback)
        }
    }

    override fun sendFirstMessage() {

        firstMessageEndpoints.forEach(FirstMessageAnalyticsEndpoint::sendFirstMessage)
    }

    override fun sendThreeContactsStatistics() {
        threeContactsEndpoints.forEach(HasThreeContactsWithOutgoingMessagesAnalyticsEndpoint::sendThreeContactsStatistics)
    }

    override fun trackDeeplink(intent: Intent) {
        deeplinkEndpoints.forEach { it.trackDeeplink(intent) }
    }

    /**
     * trackCommonScreen, trackCommonEvent and sendConfirmedEvent all reach commonEndpoints.
     * sendConfirmedEvent passes a fixed event name through trackCommonEvent.
     */
    override fun trackCommonScreen(screenName: String?) {
        commonEndpoints.forEach { it.trackCommonScreen(screenName) }
    }

    override fun trackCommonEvent(event: String?) {
        commonEndpoints.forEach { it.trackCommonEvent(event) }
    }

    /**
     * A blocked user confirmed the profile on the verification screen.
     */
    fun sendConfirmedEvent() = trackCommonEvent("profile_confirmed")

    override fun createTimedEvent(serviceName: String, operation: String, contextName: String): TimedDelayedEvent {
        // Creates one child event per timed endpoint, in list order.
        val events = timedEndpoints.map { it.createTimedEvent(serviceName, operation, contextName) }
        // With no timed endpoints, the macro event wraps an empty list and reports a time of 0f.
        return MacroTimedEvent(serviceName, operation, contextName, events)
    }

    override fun sendImmediateEvent(serviceName: String, operation: String, contextName: String) {
        timedEndpoints.forEach {
            it.sendImmediateEvent(serviceName, operation, contextName)
        }
    }

    /**
     * Walks startupInitEndpoints rather than initEndpoints; initialize and initOnStartup are
     * independent, and neither calls the other.
     */
    fun initOnStartup(application: Application) {
        startupInitEndpoints.forEach {
            it.initialize(application)
        }
    }

    /**
     * Gives the caller one handle over all per-endpoint events; its own startTime is kept
     * separately from the children's.
     */
    class MacroTimedEvent(override val serviceName: String, override val operation: String, override val contextName: String,
                          private val events: List<TimedDelayedEvent>) : TimedDelayedEvent {
        /**
         * Set when the macro event is constructed, right after createTimedEvent has built its
         * children.
         */
        override var startTime: Long = System.currentTimeMillis()

        override val time: Float
            get() {
                // Reports only the first child's time: children with times 1.5f and 2.0f give
                // 1.5f, and no children give 0f.
                val event = events.map(TimedDelayedEvent::time).firstOrNull()
                return event ?: 0f
            }

        override fun stop() {
            // Overwrites startTime with the stop moment before stopping each child, so after stop
            // it no longer holds the creation time.
            startTime = System.currentTimeMillis()
            for (event in events) {
                event.stop()
            }
        }
    }
}
