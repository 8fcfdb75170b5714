/*
 * Decides which injected endpoint objects receive events for each analytics category that the
 * factory interface asks about. @Inject constructor injection supplies one instance of each
 * endpoint. Every property getter wraps the relevant instance in a new list on each read. Several
 * categories return an empty list, so their callers get nothing to dispatch to. The AppMetrica
 * endpoint serves two different categories.
 */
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
 * Each of the nine constructor parameters is used by at least one getter below. They are held for
 * the factory's lifetime, so repeated reads of a category return the same endpoint instances in
 * fresh lists.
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
    /**
     * A get() body is used instead of an initializer, so the list is rebuilt on every access; two
     * reads give equal but distinct lists.
     */
    override val encountersEndpoints: List<FirebaseEncountersEndpoint> get() {
        return listOf(firebaseEncountersEndpoint)
    }

    override val commonEndpoints: List<FirebaseCommonEndpoint> get() {
        return listOf(firebaseCommonEndpoint)
    }

    override val timedEndpoints: List<TimedAnalyticsEndpoint> get() {
        return listOf(btpAnalyticsEndpoint)
    }

    override val noticeEndpoints: List<NoticeStatisticEndpoint> get() {
        return listOf(mambaNoticeStatisticEndpoint)
    }

    override val authEndpoints: List<FirebaseAuthEndpoint> get() {
        // The declared type is List, so callers see a read-only list even though it is built with
        // mutableListOf. A change made through a cast would affect only this one returned list.
        return mutableListOf(firebaseAuthEndpoint)
    }

    override val threeContactsEndpoints: List<HasThreeContactsWithOutgoingMessagesAnalyticsEndpoint> get() {
        // No endpoint is registered for this category, so any loop over the result does nothing.
        return emptyList()
    }

    /**
     * The same appMetricaAuthEndpoint object also backs deeplinkEndpoints, so both categories
     * reach one shared instance.
     */
    override val startupInitEndpoints: List<AppMetricaEndpoint> get() {
        return listOf(appMetricaAuthEndpoint)
    }

    override val initEndpoints: List<InitAnalyticsEndpoint> get() {
        return emptyList()
    }

    override val installTrackerEndpoints: List<InstallTrackerEndpoint> get() {
        return mutableListOf(googleInstallEndpoint)
    }

    override val purchaseEndpoints: List<PurchaseAnalyticsEndpoint> get() {
        return mutableListOf(firebasePurchaseEndpoint)
    }

    override val deeplinkEndpoints: List<AppMetricaEndpoint> get() {
        return listOf(appMetricaAuthEndpoint)
    }

    override val vipPurchaseEndpoints: List<VipPurchaseAnalyticsEndpoint> get() {
        return emptyList()
    }

    override val firstMessageEndpoints: List<FirstMessageAnalyticsEndpoint> get() {
        return emptyList()
    }

    override val openScreenEndpoints: List<FirebaseOpenScreenEndpoint> get() {
        return listOf(firebaseOpenScreenEndpoint)
    }
}
