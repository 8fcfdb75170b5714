/*
 * Exposes an optional ApiNotice and a hasNotice() check for it.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice

interface INoticeHolder {
    val notice: ApiNotice?

    fun hasNotice(): Boolean
}
