/*
 * Bridges the encounters DAO to the core EncountersDbSource contract. On the way in, it turns API
 * photo models into database rows; on the way out, it maps stored rows to EncountersItem lists.
 * Writes go through save or clearAndSave, which both split each photo into one main entity plus
 * extra-photo rows linked by main photo id and owner id. Reads come from the encounters Flow,
 * which the mapper converts on Dispatchers.IO. Vote updates resolve an extra photo's id to its
 * main photo before changing status.
 */
package ru.lorrevio.client.db_module.encounters

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.core_module.encounters.EncountersDbSource
import ru.lorrevio.client.core_module.encounters.EncountersItem
import ru.lorrevio.client.core_module.encounters.VoteStatus
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.db_module.encounters.entity.EncountersEntity
import ru.lorrevio.client.db_module.encounters.entity.EncountersExtraPhotoDBO
import ru.lorrevio.client.model.api.IEncountersPhoto
import ru.lorrevio.client.v3.mvp.encounters.EncountersCardsMapper

@Singleton
class EncountersDbSourceImpl @Inject constructor(
    private val encountersDao: EncountersDao,
    private val mapper: EncountersCardsMapper
) : EncountersDbSource {

    /**
     * Each access builds a new Flow; the first flowOn moves the DAO query to IO and the second
     * moves the mapping step too, so neither runs on the collector's thread.
     */
    override val encounters: Flow<List<EncountersItem>>
        get() = encountersDao.getEncounters().flowOn(Dispatchers.IO).map(mapper::mapEncounters)
            .flowOn(Dispatchers.IO)

    override suspend fun getLastVotedPhoto() = encountersDao.getLastVotedPhoto()

    override suspend fun getLastPhotoId(): Long? =
        encountersDao.getLastPhotoId()


    override suspend fun getUnvotedCount() = encountersDao.getUnvotedCount()

    override suspend fun normalizeCache() = encountersDao.normalizeCache()

    override suspend fun save(encounters: List<IEncountersPhoto>) {
        // An encounter with null extraPhotos adds no rows; for example, encounters with 3 and null
        // extra photos give 3 rows, all keyed to the first one's mainPhotoId.
        val extraPhotos: List<EncountersExtraPhotoDBO> = encounters.flatMap { encounter ->
            encounter.extraPhotos?.map { mediaItem ->
                mediaItem.toEntity(encounter.mainPhotoId, encounter.encountersPhotoOwner.id)
            } ?: emptyList()
        }
        encountersDao.saveAll(encounters.map { it.toEntity() }, extraPhotos, true)
    }

    override suspend fun clear() = encountersDao.clearAll()

    // Votes are stored against the main photo when the given id belongs to an extra photo
    override suspend fun setPhotoStatus(photoId: Long, status: VoteStatus) =
        encountersDao.setPhotoStatus(encountersDao.getMainPhotoId(photoId) ?: photoId, status)


    /**
     * Uses the same extra-to-main id lookup, falling back to the given id when getMainPhotoId
     * returns null.
     */
    override suspend fun setVotedWithError(photoId: Long) =
        encountersDao.setVotedWithError(encountersDao.getMainPhotoId(photoId) ?: photoId)

    /**
     * Works by owner id, so no main-photo lookup is needed.
     */
    override suspend fun setPhotoStatusByUser(userId: Long, status: VoteStatus) =
        encountersDao.setPhotoStatusByUser(userId, status)

    override suspend fun rollForwardVoted() = encountersDao.rollForwardVoted()

    /**
     * New main rows start UNVOTED with hasVote and votedWithError false, whatever the API model
     * held.
     */
    private fun IEncountersPhoto.toEntity(status: VoteStatus = VoteStatus.UNVOTED) =
        EncountersEntity(
            mainPhotoId = mainPhotoId,
            isFeatureLiked = isFeatureLiked,
            photoWithCenter = PhotoWithCenterDBO(mainPhoto),
            status = status,
            hasVote = false,
            votedWithError = false,
            requestForCommunication = requestForCommunication,
            owner = Serialization.EncountersOwner(encountersPhotoOwner)
        )

    private fun PhotoWithCenter.toEntity(mainPhotoId: Long, anketaId: Long) =
        EncountersExtraPhotoDBO(
            mainPhotoId = mainPhotoId,
            anketaId = anketaId,
            photoWithCenter = PhotoWithCenterDBO(this)
        )

    /**
     * Builds rows exactly as save does but hands them to clearUnvotedAndSave instead of saveAll.
     */
    override suspend fun clearAndSave(encounters: List<IEncountersPhoto>) {
        val extraPhotos: List<EncountersExtraPhotoDBO> = encounters.flatMap { encounter ->
            encounter.extraPhotos?.map { mediaItem ->
                mediaItem.toEntity(encounter.mainPhotoId, encounter.encountersPhotoOwner.id)
            } ?: emptyList()
        }
        encountersDao.clearUnvotedAndSave(encounters.map { it.toEntity() }, extraPhotos)
    }
}
