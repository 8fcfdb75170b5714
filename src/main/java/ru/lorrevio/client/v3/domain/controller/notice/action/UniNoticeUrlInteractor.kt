/*
 * Tries to handle a URL by navigating and returns whether it did.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import ru.lorrevio.client.navigation.NavigationStartPoint

interface UniNoticeUrlInteractor {

    fun handleUrl(startPoint: NavigationStartPoint, url: String): Boolean
}
