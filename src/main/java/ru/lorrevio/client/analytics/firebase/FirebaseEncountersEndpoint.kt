/*
 * Sends one Firebase event per encounter-button action, tagged with the target and whether the
 * sender is VIP.
 */
package ru.lorrevio.client.analytics.firebase

import javax.inject.Inject
import ru.lorrevio.client.v2.analytics.EncountersAnalyticsEndpoint

class FirebaseEncountersEndpoint @Inject constructor() : EncountersAnalyticsEndpoint {

    override fun trackEncounter(target: String, isVip: Boolean) {
        // The flag becomes text, so true gives "vip", which is stored as a string parameter.
        val isVIP = if (isVip) "vip" else "notvip"
        FirebaseEvent.Builder("Screen_Encounters_Button")
                .addParam("target", target)
                .addParam("sender_vip", isVIP)
                .getEvent()
                .send()
    }

}
