// Stand-in for VK's RegistrationFunnelsTracker (the sign-in kit's registration funnel statistics; no registry
// serves it): VK's statistics are not connected, so nothing is sent and tracking stays off; the current screen
// and the fields given for each screen are kept, as the funnel reads them.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType

object RegistrationFunnelsTracker {

    private var currentScreen: EventScreen? = null
    private val screenFields = HashMap<EventScreen, ArrayList<RegistrationFieldItem>>()

    /** VK's statistics are not connected in this app. */
    fun isTrackingEnabled(): Boolean = false

    fun reset() {
        currentScreen = null
        screenFields.clear()
    }

    fun onScreenChanged(screen: EventScreen) {
        currentScreen = screen
    }

    fun updateFields(screen: EventScreen, fields: ArrayList<RegistrationFieldItem>) {
        screenFields[screen] = fields
    }

    fun trackEvent(eventType: EventType, fields: ArrayList<RegistrationFieldItem>? = null) {
    }

    fun trackScreenEvent(screen: EventScreen?, screenFrom: EventScreen?, eventType: EventType) {
    }

    fun trackScreenTransition(screen: EventScreen, screenFrom: EventScreen?, fields: ArrayList<RegistrationFieldItem>? = null) {
        currentScreen = screen
        if (fields != null) screenFields[screen] = fields
    }

    fun trackScreenReturn(screen: EventScreen, screenFrom: EventScreen?) {
        currentScreen = screen
    }

    fun trackScreenElements(screen: EventScreen, screenFrom: EventScreen?, elements: List<Pair<TrackingElement.Registration, Any>>) {
    }
}
