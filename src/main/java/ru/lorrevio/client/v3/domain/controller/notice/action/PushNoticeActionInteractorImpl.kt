/*
 * Singleton that opens push settings for the names "messages" and "events" when the gateway value
 * paired with that name equals "off". Any other name does nothing.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway

@Singleton
class PushNoticeActionInteractorImpl @Inject constructor(
        private var sessionSettingsGateway: ISessionSettingsGateway,
        private val navigator: Navigator
) : PushNoticeActionInteractor {
    /**
     * Both name and value comparisons are exact and case-sensitive, so "Off" or a null gateway
     * value does not trigger navigation.
     */
    override fun navigateIfEnabled(startPoint: NavigationStartPoint, name: String) {
        // Push settings are opened only when the matching setting is switched off
        if ((name == "messages" && sessionSettingsGateway.getUserAgent() == "off") ||
                (name == "events" && sessionSettingsGateway.getUserLocale() == "off"))
            navigator.openPushSettings(startPoint)
    }
}
