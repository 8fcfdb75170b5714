/*
 * Declares the encounters contract and extends CacheableRepository. Flows expose the item queue
 * and the vote and new counts. Suspend calls load items, vote on photos, and read or save search
 * preferences, while a few checks answer through callbacks instead. Every voting call returns a
 * VoteResult holding a ResultType, a remaining count, the vote if there is one, and an optional
 * limit.
 */
package ru.lorrevio.client.core_module.encounters

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.network.api.data.IEncountersPrefs
import ru.lorrevio.client.repository_module.common.CacheableRepository
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.core_module.encounters.EncountersItem
import ru.lorrevio.client.v3.domain.utils.Result

interface EncountersRepository : CacheableRepository {

    enum class ResultType {
        SUCCESS,
        COMMON_ERROR,
        ERROR_EMPTY_RESULTS,
        ERROR_EXCEED_BY_NON_VIP,
        ERROR_LIMIT_REACHED,
        ERROR_DOUBLE_VOTE,
        ERROR_PHOTO_NOT_FOUND,
        ERROR_PHOTO,
        ERROR_ADVANCED_FILTERS_RESTRICTED
    }

    /**
     * Longitude comes first in the constructor, so positional calls must not swap it with
     * latitude.
     */
    data class Location(val longitude: Double, val latitude: Double)

    /**
     * The height bounds are nullable but the age bounds are not, so only height may be left unset.
     */
    data class Preferences(
        val locationName: String,
        val ageFrom: Int,
        val ageTo: Int,
        val gender: String,
        val isNearMe: Boolean,
        val heightFrom: Int?,
        val heightTo: Int?,

    )

    /**
     * When voteLimit is not passed it defaults to null; vote is nullable as well.
     */
    data class VoteResult(
        val type: ResultType,
        val unvotedRemaining: Int,
        val vote: IVote?,
        val voteLimit: Int? = null
    )

    /**
     * The failure cause of getSavedPreferences when the account is banned.
     */
    class UserBannedException : Exception()

    fun getEncountersFlow(): Flow<List<EncountersItem>>

    fun getVotesCountFlow(): Flow<Long>

    fun getNewCountFlow(): Flow<Long>

    /**
     * location is nullable, so a load can run without coordinates; the outcome is a bare
     * ResultType rather than a Result wrapper.
     */
    suspend fun loadEncounters(
        preferences: Preferences,
        isRefresh: Boolean,
        location: Location?,
    ): ResultType

    suspend fun likePhoto(photoId: Long): VoteResult

    suspend fun dislikePhoto(photoId: Long): VoteResult

    /**
     * Likes the main photo of a profile opened outside the encounters queue.
     */
    suspend fun likeProfilePhoto(photoId: Long): VoteResult

    /**
     * Marks the user's photos as liked in the cache only, without a request.
     */
    suspend fun fakeVote(userId: Long): VoteResult

    suspend fun hasFeaturePhotos(): Boolean

    suspend fun canVote(): Boolean

    /**
     * Reports its answer through a callback rather than suspending, as normalizePreferences does.
     */
    fun queryNearMeSupport(callback: (support: Boolean) -> Unit)

    fun normalizePreferences(callback: (Boolean) -> Unit)

    fun resetEncounters()

    suspend fun getVoteStatus(): VoteStatus

    suspend fun getPrefs(): Result<IEncountersPrefs>

    suspend fun getSavedPreferences(): Result<Preferences>

    suspend fun savePreferences(preferences: Preferences): LoadingState

    suspend fun clear()

}
