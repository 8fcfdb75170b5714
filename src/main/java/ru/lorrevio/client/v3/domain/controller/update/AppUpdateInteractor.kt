/*
 * Contract for opening a notice by id from a navigation start point.
 */
package ru.lorrevio.client.v3.domain.controller.update

import ru.lorrevio.client.navigation.NavigationStartPoint

interface AppUpdateInteractor {

    fun openNotice(startPoint: NavigationStartPoint, noticeId: String)

}
