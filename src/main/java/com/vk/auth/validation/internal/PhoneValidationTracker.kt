/*
 * Reports phone-validation events to the registration funnel. Every instance method goes through
 * track, which can switch the funnel screen first, then attaches a CAN_SKIP field to the
 * VERIFICATION_ASK_NUMBER screen before running the given RegistrationFunnel action. Because the
 * field is built from canSkip at call time, canSkip must be set before the event it should
 * describe. The companion methods log directly, without screen or field updates.
 */
package com.vk.auth.validation.internal

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import unnamed.RegistrationFieldProvider
import unnamed.RegistrationFieldValues

internal class PhoneValidationTracker {

    /**
     * The presenter writes this before tracking. It stays false until then.
     */
    var canSkip: Boolean = false

    /**
     * Only this event moves the funnel to the NOWHERE screen before the action is logged.
     */
    fun trackRevalidationOpened() {
        track(
            action = RegistrationFunnel::logVerificationAskNumberNowhere,
            screen = SchemeStatSak.EventScreen.NOWHERE,
        )
    }

    fun trackRevalidationClosed() {
        track(RegistrationFunnel::trackVerificationAskNumber)
    }

    fun trackErrorOpened() {
        track(RegistrationFunnel::trackVerificationBusyNumberGated)
    }

    fun trackUnlinkAlertOpened() {
        track(RegistrationFunnel::logUnlinkPhoneNumberAlert)
    }

    fun trackUnlinkAlertClosed() {
        track(RegistrationFunnel::trackUnlinkPhoneNumberAlert)
    }

    fun trackPhoneChangeOpened() {
        track(RegistrationFunnel::logPhoneChangeAccount)
    }

    /**
     * The order is screen change, then field update, then action, so the logged action sees the
     * current screen and CAN_SKIP value.
     */
    private fun track(
        action: () -> Unit,
        screen: SchemeStatSak.EventScreen? = null,
    ) {
        if (screen != null) {
            RegistrationFunnelsTracker.onScreenChanged(screen)
        }
        // The list holds a single CAN_SKIP item. For example, with canSkip true, the field value
        // comes from RegistrationFieldValues.fromBoolean(true).
        RegistrationFunnelsTracker.updateFields(
            SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER,
            arrayListOf(CanSkipFieldProvider(canSkip).getField()),
        )
        action()
    }

    companion object {
        fun trackPhoneConfirmed() {
            RegistrationFunnel.logAlertPhoneSuccessVerification()
        }

        fun trackPhoneValidationFinished() {
            RegistrationFunnel.logAlertSuccessUnlinkPhoneNumber()
        }
    }

    /**
     * This wraps the boolean as a CAN_SKIP registration field, with both middle arguments left
     * empty.
     */
    private class CanSkipFieldProvider(private val canSkip: Boolean) : RegistrationFieldProvider {

        override fun getField(): SchemeStatSak.RegistrationFieldItem {
            return SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.CAN_SKIP,
                "",
                "",
                RegistrationFieldValues.fromBoolean(canSkip),
            )
        }
    }
}
