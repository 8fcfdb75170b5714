/*
 * Contract for handling API notices, optionally delayed, hiding them all and releasing, plus
 * listener subscriptions.
 */
package ru.lorrevio.client.v3.domain.controller.notice

import ru.lorrevio.client.v2.network.api.data.INotice

interface ApiNoticeHandler : ApiNoticeListener {

    fun handle(apiNotice: INotice, delayed: Boolean = false)

    fun hideAll()

    fun release()
}
