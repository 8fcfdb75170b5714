/*
 * Injectable class implementing both the analytics initialization and deeplink tracking contracts;
 * initialize and trackDeeplink have empty bodies, so calls to them have no effect.
 */
package ru.lorrevio.client.v2.analytics.app_metrica

import android.app.Application
import android.content.Intent

import javax.inject.Inject

import ru.lorrevio.client.v2.analytics.DeeplinkStatisticsEndpoint
import ru.lorrevio.client.v2.analytics.InitAnalyticsEndpoint

/**
 * AppMetrica endpoint
 */
class AppMetricaEndpoint @Inject constructor(
): InitAnalyticsEndpoint, DeeplinkStatisticsEndpoint {

    override fun initialize(app: Application) {
    }

    override fun trackDeeplink(intent: Intent) {
    }
}
