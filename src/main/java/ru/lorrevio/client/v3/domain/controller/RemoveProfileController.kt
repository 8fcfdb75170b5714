/*
 * Handles account removal. It checks over GraphQl whether the user's email is verified, and it
 * calls one of two Api6 removal endpoints, each sent a RequestRemoveAccountRequest built from the
 * chosen DeleteReason. Every method suspends and returns a Result.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.graphql.settings.IMyEmailVerified
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RequestRemoveAccountRequest
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason

@Singleton
class RemoveProfileController @Inject constructor(
    private val api6: Api6,
    private val graphQl: GraphQl
) : BaseController() {

    suspend fun checkEmailVerified(): Result<IMyEmailVerified?> = graphQl.getMyEmailVerified().toResult()

    /**
     * Both removal calls pass false to toResult, while the GraphQl check relies on toResult's
     * default argument.
     */
    suspend fun requestRemoveAccountByEmail(reason: DeleteReason): Result<IApiData> =
        api6.removeAccountRequest(RequestRemoveAccountRequest(reason)).toResult(false)


    suspend fun removeAccountDirect(reason: DeleteReason): Result<IApiData> =
        api6.removeAccountDirect(RequestRemoveAccountRequest(reason)).toResult(false)
}
