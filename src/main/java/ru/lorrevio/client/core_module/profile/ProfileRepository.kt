/*
 * Suspending profile operations whose results come back in nullable wrappers: ApiResult for most
 * calls, and Result of EmptyData for dismissTarget, so callers must handle both a null return and
 * the wrapped outcome. getProfile defaults hitType to the DIRECT place code when no other value is
 * given.
 */
package ru.lorrevio.client.core_module.profile

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.model.api.graphql.call.IOpponentProfile
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IPlaceInSearch
import ru.lorrevio.client.v2.network.api.data.IProfileEmail
import ru.lorrevio.client.v2.network.api.data.verification.IPasswordRequirement
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

interface ProfileRepository {

    /**
     * Both the ApiResult and the opponent profile inside it are nullable, so callers check two
     * levels.
     */
    suspend fun getOpponentProfile(userId: String): ApiResult<IOpponentProfile?>?

    suspend fun getProfileEmail(ignoreApiErrors: Boolean = false): ApiResult<IProfileEmail>?

    suspend fun getProfile(userId: String, hitType: Int = PlaceCode.DIRECT.getPlaceCode()): ApiResult<IGraphQlProfile?>?

    suspend fun dismissTarget(targetId: Long): Result<EmptyData>?

    suspend fun changeEmail(newEmail: String, password: String): ApiResult<IApiData>?

    suspend fun getPlaceInSearchSus(): ApiResult<IPlaceInSearch>?

    suspend fun getPasswordRequirement(): ApiResult<IPasswordRequirement>?
}
