/*
 * Takes a parsed API response so that any notice it carries can be handled.
 */
package ru.lorrevio.client.network_module

import ru.lorrevio.client.v2.network.api.data.IResponse

interface ApiResponseNoticeHandler {

    fun handleResponseNotice(response: IResponse?)

}
