/*
 * Gives access to profile data by forwarding each call to either the GraphQL client or the v6 REST
 * client, returning the client's result unchanged, with two exceptions. Email lookups also store a
 * successfully returned address through the account gateway. Dismissing a target wraps the id in a
 * compatibility-check request and converts the ApiResult into a Result of EmptyData.
 */
package ru.lorrevio.client.repository_module.profile

import javax.inject.Inject
import javax.inject.Singleton

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.profile.PlaceInSearchNetworkSource
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.model.api.graphql.call.IOpponentProfile
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IPlaceInSearch
import ru.lorrevio.client.v2.network.api.data.IProfileEmail
import ru.lorrevio.client.v2.network.api.data.verification.IPasswordRequirement
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CompatibilityCheckRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EmailChangeRequest
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val placeInSearchNetworkSource: PlaceInSearchNetworkSource,
    private val accountGateway: IAccountGateway,
    private val api6: Api6,
    private val graphQl: GraphQl
) : ProfileRepository {
    override suspend fun getOpponentProfile(userId: String): ApiResult<IOpponentProfile?>? {
        return graphQl.getOpponentProfile(userId)
    }

    /**
     * ignoreApiErrors only picks which of two Api6 calls is made; both results are handled the
     * same way afterwards.
     */
    override suspend fun getProfileEmail(ignoreApiErrors: Boolean): ApiResult<IProfileEmail>? {
        val result = if (ignoreApiErrors) {
            api6.profileEmailIgnoreErrors()
        } else {
            api6.profileEmailF()
        }

        // Only a Success with non-null data and a non-null email updates the stored user name. An
        // error, a null data payload or a missing email leaves the name as it was, and the
        // original result is returned in every case.
        if (result is ApiResult.Success) {
            val response = result.data
            if (response != null) {
                response.email?.let { email ->
                    accountGateway.setUserName(email)
                }
            }
        }

        return result
    }

    override suspend fun getPlaceInSearchSus(): ApiResult<IPlaceInSearch>? {
        return api6.getPlaceInSearchSus()
    }


    companion object {
        private val logTag: String = ProfileRepositoryImpl::class.java.simpleName
    }

    override suspend fun getProfile(userId: String, hitType: Int): ApiResult<IGraphQlProfile?>? {
        return graphQl.getProfile(userId, hitType)
    }

    /**
     * The result of the compatibility check is reduced by toEmptyResult to a Result of EmptyData,
     * so no response data reaches the caller through this method.
     */
    override suspend fun dismissTarget(targetId: Long): Result<EmptyData> {
        val request = CompatibilityCheckRequest(targetId)
        return api6.compatibilityCheck(request).toEmptyResult()
    }

    override suspend fun changeEmail(newEmail: String, password: String): ApiResult<IApiData>? {
        return api6.changeEmail(EmailChangeRequest(newEmail, password))
    }

    override suspend fun getPasswordRequirement(): ApiResult<IPasswordRequirement>? {
        return api6.emailChangePasswordRequirement()
    }
}
