package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RequestRemoveAccountRequest
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason

@Singleton
class RemoveProfileController @Inject constructor(private val api6: Api6) : BaseController() {

    /**
     * The request's result is converted with toResult(false). What false does is decided inside
     * toResult.
     */
    suspend fun removeAccountDirect(reason: DeleteReason): Result<IApiData> =
        api6.removeAccountDirect(RequestRemoveAccountRequest(reason)).toResult(false)
}
