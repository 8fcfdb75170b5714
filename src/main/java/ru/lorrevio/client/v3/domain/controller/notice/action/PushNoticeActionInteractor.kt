/*
 * Contract for opening push settings from a start point, depending on a setting name.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import ru.lorrevio.client.navigation.NavigationStartPoint

interface PushNoticeActionInteractor {
    fun navigateIfEnabled(startPoint: NavigationStartPoint, name: String)
}
