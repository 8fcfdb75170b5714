// Stand-in for VK's RegistrationElementsTracker (the sign-in kit's statistics of the registration fields' input;
// no registry serves it): VK's statistics are not connected, so nothing is sent.
package com.vk.registration.funnels

object RegistrationElementsTracker {

    fun reset() {
    }

    /** The registration field [element] was edited. */
    fun onTextChanged(element: TrackingElement.Registration) {
    }
}
