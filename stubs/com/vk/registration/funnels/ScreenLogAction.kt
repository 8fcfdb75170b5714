// Stand-in for VK's ScreenLogAction (the sign-in kit's screen log of the registration funnel; no registry
// serves it): logs the screen through RegistrationFunnelsTracker while tracking is on, or when forced.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

class ScreenLogAction(
    private val screenFrom: EventScreen?,
    private val screen: EventScreen,
    private val fields: ArrayList<RegistrationFieldItem>?,
    private val force: Boolean,
) : () -> Unit {

    override fun invoke() {
        if (force || RegistrationFunnelsTracker.isTrackingEnabled()) {
            RegistrationFunnelsTracker.trackScreenTransition(screen, screenFrom, fields)
        }
    }
}
