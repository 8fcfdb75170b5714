/*
 * Sends generic Firebase events, and a null event or screen name returns without sending.
 * trackCommonEvent uses the given name itself as the event name. trackCommonScreen sends a fixed
 * event with the screen as location_id.
 */
package ru.lorrevio.client.analytics.firebase

import javax.inject.Inject
import ru.lorrevio.client.v2.analytics.CommonAnalyticsEndpoint
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway

class FirebaseCommonEndpoint @Inject constructor(
        private val accountGateway: IAccountGateway
) : CommonAnalyticsEndpoint {

    override fun trackCommonEvent(event: String?) {
        event ?: return
        FirebaseEvent.Builder(event).getEvent().send()
    }

    override fun trackCommonScreen(screenName: String?) {
        screenName ?: return
        FirebaseEvent.Builder("photoload_methodlist")
                .addParam("location_id", screenName)
                .getEvent()
                .send()
    }

}
