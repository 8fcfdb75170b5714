/*
 * Supplies one list of endpoint implementations per analytics interface. AnalyticsManager reads
 * each list once and forwards calls to every member. An empty list makes the matching calls do
 * nothing.
 */
package ru.lorrevio.client.v2.analytics

interface AnalyticsEndpointsFactory {
    val encountersEndpoints: List<EncountersAnalyticsEndpoint>
    val startupInitEndpoints: List<InitAnalyticsEndpoint>
    val noticeEndpoints: List<NoticeStatisticEndpoint>
    val deeplinkEndpoints: List<DeeplinkStatisticsEndpoint>
    val threeContactsEndpoints: List<HasThreeContactsWithOutgoingMessagesAnalyticsEndpoint>
    val vipPurchaseEndpoints: List<VipPurchaseAnalyticsEndpoint>
    val firstMessageEndpoints: List<FirstMessageAnalyticsEndpoint>
    val purchaseEndpoints: List<PurchaseAnalyticsEndpoint>
    val commonEndpoints: List<CommonAnalyticsEndpoint>
    /**
     * This list is used by initialize, while startupInitEndpoints is used by initOnStartup.
     */
    val initEndpoints: List<InitAnalyticsEndpoint>
    val authEndpoints: List<AuthAnalyticsEndpoint>
    val installTrackerEndpoints: List<InstallTrackerEndpoint>
    val timedEndpoints: List<TimedAnalyticsEndpoint>
    val openScreenEndpoints: List<OpenScreenAnalyticsEndpoint>
}
