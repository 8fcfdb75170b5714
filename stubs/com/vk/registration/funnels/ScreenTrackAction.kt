// Stand-in for VK's ScreenTrackAction (the sign-in kit's screen transition of the registration funnel; no
// registry serves it): records the transition through RegistrationFunnelsTracker.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

class ScreenTrackAction(
    private val screen: EventScreen,
    private val screenFrom: EventScreen?,
    private val fields: ArrayList<RegistrationFieldItem>?,
) : () -> Unit {

    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenTransition(screen, screenFrom, fields)
    }
}
