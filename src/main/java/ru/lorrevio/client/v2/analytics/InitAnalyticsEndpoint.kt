/*
 * Initializes an endpoint with the Application; used by both manager init lists.
 */
package ru.lorrevio.client.v2.analytics

import android.app.Application

interface InitAnalyticsEndpoint {
    fun initialize(app: Application)
}
