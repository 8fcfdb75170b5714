/*
 * Response handler whose unbind function returns null and whose three result handlers all do
 * nothing.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.data.IApiData

class SuccessControllerCallback protected constructor() : BaseController.NullableOftenApiResponse<IApiData, Callbacks.ApiCallback>({ null }, { _, _ -> }, { _, _ -> }, { }) {

}
