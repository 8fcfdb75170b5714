/*
 * Loads the current account's profile by turning the AccountGateway user id into a string and
 * passing it to the profile repository, with one shared instance per DI scope.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.v2.data.gateway.AccountGateway

@Singleton
class ProfileInteractor @Inject constructor(
    private val accountGateway: AccountGateway,
    private val profileRepository: ProfileRepository
) {

    /**
     * Returns the repository's result unchanged, which may itself be null.
     */
    suspend fun loadProfile(): ApiResult<IGraphQlProfile?>? {
        return profileRepository.getProfile(accountGateway.userId.toString())
    }
}
