/*
 * Reports screen openings to Firebase. trackOpenScreen uses the screen name itself as the event
 * name. trackShowcaseScreen sends a fixed event with the showcase as item_name and the screen as
 * location_id.
 */
package ru.lorrevio.client.analytics.firebase

import javax.inject.Inject
import ru.lorrevio.client.v2.analytics.OpenScreenAnalyticsEndpoint

class FirebaseOpenScreenEndpoint @Inject constructor() : OpenScreenAnalyticsEndpoint {

    override fun trackShowcaseScreen(showcaseName: String?, screenName: String?) {
        // If either name is null, the event is skipped entirely.
        screenName ?: return
        showcaseName ?: return
        FirebaseEvent.Builder("add_to_cart")
                .addParam("item_name", showcaseName)
                .addParam("location_id", screenName)
                .getEvent()
                .send()
    }

    override fun trackOpenScreen(screenName: String?) {
        screenName ?: return
        FirebaseEvent.Builder(screenName)
                .getEvent()
                .send()
    }

}
