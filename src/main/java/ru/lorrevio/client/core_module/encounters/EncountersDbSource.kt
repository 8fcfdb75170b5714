/*
 * Declares suspend operations for storing encounter photos and their vote status: saving,
 * clearing, counting unvoted items, reading the last voted or saved photo, and setting a status by
 * photo or user. The stored items are exposed as a Flow of EncountersItem lists.
 */
package ru.lorrevio.client.core_module.encounters

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.IEncountersPhoto

interface EncountersDbSource {

    suspend fun rollForwardVoted()

    suspend fun clear()

    suspend fun save(encounters: List<IEncountersPhoto>)

    suspend fun clearAndSave(encounters: List<IEncountersPhoto>)

    suspend fun getUnvotedCount(): Int?

    suspend fun getLastVotedPhoto(): VotedPhoto?

    suspend fun getLastPhotoId(): Long?

    suspend fun setPhotoStatus(photoId: Long, status: VoteStatus)

    suspend fun setPhotoStatusByUser(userId: Long, status: VoteStatus)

    suspend fun setVotedWithError(photoId: Long)

    suspend fun normalizeCache()

    val encounters: Flow<List<EncountersItem>>

    /**
     * Pairs a main photo id with its vote status, as returned by getLastVotedPhoto.
     */
    interface VotedPhoto {

        val mainPhotoId: Long

        val status: VoteStatus
    }
}
