package ru.lorrevio.client.analytics

import javax.inject.Inject

import ru.lorrevio.client.analytics.firebase.FirebaseAuthEndpoint
import ru.lorrevio.client.analytics.firebase.FirebaseCommonEndpoint
import ru.lorrevio.client.analytics.firebase.FirebaseEncountersEndpoint
import ru.lorrevio.client.analytics.firebase.FirebaseOpenScreenEndpoint
import ru.lorrevio.client.analytics.firebase.FirebasePurchaseEndpoint
import ru.lorrevio.client.analytics.google.GoogleInstallEndpoint
import ru.lorrevio.client.v2.analytics.AnalyticsEndpointsFactory
import ru.lorrevio.client.v2.analytics.FirstMessageAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.HasThreeContactsWithOutgoingMessagesAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.InitAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.InstallTrackerEndpoint
import ru.lorrevio.client.v2.analytics.NoticeStatisticEndpoint
import ru.lorrevio.client.v2.analytics.PurchaseAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.TimedAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.VipPurchaseAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.app_metrica.AppMetricaEndpoint
import ru.lorrevio.client.v2.analytics.btp.BtpAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.mamba.MambaNoticeStatisticEndpoint

/**
 * Each method builds a new list on every call from the single injected instances. The same
 * endpoint object is therefore shared by every caller and every event type that includes it.
 */
class AnalyticsEndpointsFactoryImpl @Inject constructor(
        private val firebaseAuthEndpoint: FirebaseAuthEndpoint,
        private val firebaseCommonEndpoint: FirebaseCommonEndpoint,
        private val firebaseOpenScreenEndpoint: FirebaseOpenScreenEndpoint,
        private val firebaseEncountersEndpoint: FirebaseEncountersEndpoint,
        private val firebasePurchaseEndpoint: FirebasePurchaseEndpoint,
        private val googleInstallEndpoint: GoogleInstallEndpoint,
        private val btpAnalyticsEndpoint: BtpAnalyticsEndpoint,
        private val mambaNoticeStatisticEndpoint: MambaNoticeStatisticEndpoint,
        private val appMetricaAuthEndpoint: AppMetricaEndpoint
) : AnalyticsEndpointsFactory {
    override fun encountersEndpoints(): List<FirebaseEncountersEndpoint> {
        return listOf(firebaseEncountersEndpoint)
    }

    override fun commonEndpoints(): List<FirebaseCommonEndpoint> {
        return listOf(firebaseCommonEndpoint)
    }

    override fun timedEndpoints(): List<TimedAnalyticsEndpoint> {
        return listOf(btpAnalyticsEndpoint)
    }

    override fun noticeEndpoints(): List<NoticeStatisticEndpoint> {
        return listOf(mambaNoticeStatisticEndpoint)
    }

    /**
     * The element type is FirebaseAuthEndpoint even though the list is mutable. Callers only see
     * it as a read-only List.
     */
    override fun authEndpoints(): List<FirebaseAuthEndpoint> {
        return mutableListOf(firebaseAuthEndpoint)
    }

    /**
     * An empty list means this event has no endpoints, so it is reported nowhere.
     */
    override fun threeContactsEndpoints(): List<HasThreeContactsWithOutgoingMessagesAnalyticsEndpoint> {
        return emptyList()
    }

    /**
     * The same AppMetrica instance also serves deeplinkEndpoints, so both event types reach one
     * object.
     */
    override fun startupInitEndpoints(): List<AppMetricaEndpoint> {
        return listOf(appMetricaAuthEndpoint)
    }

    /**
     * An empty list means init events have no endpoints.
     */
    override fun initEndpoints(): List<InitAnalyticsEndpoint> {
        return emptyList()
    }

    override fun installTrackerEndpoints(): List<InstallTrackerEndpoint> {
        return mutableListOf(googleInstallEndpoint)
    }

    override fun purchaseEndpoints(): List<PurchaseAnalyticsEndpoint> {
        return mutableListOf(firebasePurchaseEndpoint)
    }

    override fun deeplinkEndpoints(): List<AppMetricaEndpoint> {
        return listOf(appMetricaAuthEndpoint)
    }

    /**
     * An empty list means VIP purchases go to no endpoint here. They are not routed through
     * purchaseEndpoints by this class.
     */
    override fun vipPurchaseEndpoints(): List<VipPurchaseAnalyticsEndpoint> {
        return emptyList()
    }

    /**
     * An empty list means first-message events have no endpoints.
     */
    override fun firstMessageEndpoints(): List<FirstMessageAnalyticsEndpoint> {
        return emptyList()
    }

    override fun openScreenEndpoints(): List<FirebaseOpenScreenEndpoint> {
        return listOf(firebaseOpenScreenEndpoint)
    }
}
