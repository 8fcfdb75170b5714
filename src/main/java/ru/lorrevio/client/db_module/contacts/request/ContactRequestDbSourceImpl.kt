/*
 * Saves contact requests received from the API through ContactRequestDao and reads them back as
 * core models. On save, each ContactRequestItem becomes a ContactRequestEntity with PENDING
 * status. Its extra photos become separate photo rows keyed by the request's main photo id, and
 * both lists go to the DAO in one call. Reading goes the other way: each list the DAO emits, of
 * requests with their photos, is mapped into anonymous ContactRequest objects paired with the
 * stored status. Status reads and writes are keyed by the initiator's user id.
 */
package ru.lorrevio.client.db_module.contacts.request

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.lorrevio.client.core_module.contacts.request.ContactRequestDbSource
import ru.lorrevio.client.core_module.contacts.request.ContactRequestModel
import ru.lorrevio.client.core_module.contacts.request.RequestStatus
import ru.lorrevio.client.core_module.entities.ContactRequest
import ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestEntity
import ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestWithExtraPhotosEntity
import ru.lorrevio.client.db_module.encounters.entity.ContactRequestExtraPhotoEntity
import ru.lorrevio.client.model.api.IContactRequestMessage
import ru.lorrevio.client.model.api.IPhotoUrlsFull
import ru.lorrevio.client.model.api.IProfile
import ru.lorrevio.client.model.api.IProfileDetails
import ru.lorrevio.client.model.api.v6.ContactRequestItem
import ru.lorrevio.client.model.api.v6.PhotoUrls
import ru.lorrevio.client.model.api.v6.ProfileStatuses

@Singleton
class ContactRequestDbSourceImpl @Inject constructor(
    private val contactRequestDao: ContactRequestDao
) : ContactRequestDbSource {

    /**
     * Each field is copied from the stored request when the object is built, so the returned
     * ContactRequest holds values rather than reading the entity later; extra photo rows are
     * converted back to PhotoUrls.
     */
    private fun ContactRequestWithExtraPhotosEntity.fromEntity(): ContactRequest {
        return object : ContactRequest {

            override val userId: Long = this@fromEntity.request.userId

            override val profile: IProfile = this@fromEntity.request.profile

            override val extraPhotos: List<IPhotoUrlsFull> =
                this@fromEntity.extraPhotosList.map { it.fromEntity() }

            override val statuses: ProfileStatuses = this@fromEntity.request.statuses

            override val message: IContactRequestMessage = this@fromEntity.request.message

            override val profileDetails: IProfileDetails? = this@fromEntity.request.profileDetails

            override val urls: IPhotoUrlsFull? = this@fromEntity.request.urls
        }
    }

    /**
     * The row keeps the photo's own id and also records mainPhotoId, the id of the request's main
     * photo it belongs to.
     */
    private fun PhotoUrls.toEntity(mainPhotoId: Long): ContactRequestExtraPhotoEntity {
        return ContactRequestExtraPhotoEntity(
            id,
            mainPhotoId,
            anketaId,
            square,
            squareLarge,
            squareSmall,
            huge,
            xHuge
        )
    }

    /**
     * The mainPhotoId link is not carried into PhotoUrls; only the photo's own fields come back.
     */
    private fun ContactRequestExtraPhotoEntity.fromEntity(): PhotoUrls {
        return PhotoUrls(
            photoId,
            anketaId,
            square,
            squareLarge,
            squareSmall,
            huge,
            xHuge
        )
    }

    /**
     * A request without urls gets 0 as its main photo id. The message is copied into a
     * Serialization.ContactRequestMessage rather than kept as the API object.
     */
    private fun ContactRequestItem.toEntity(status: RequestStatus = RequestStatus.PENDING) =
        ContactRequestEntity(
            this.userId,
            this.urls?.id ?: 0L,
            status,
            this.profile,
            this.statuses,
            this.profileDetails,
            this.urls,
            Serialization.ContactRequestMessage(this.message)
        )

    override suspend fun clear() {
        contactRequestDao.clearRequests()
    }

    /**
     * Each list the DAO emits is turned into a new list of models, keeping each row's stored
     * status beside its request.
     */
    override fun getContactRequestsFlow(): Flow<List<ContactRequestModel>> {
        return contactRequestDao.getContactRequests().map {
            it.map { item ->
                ContactRequestModel(
                    item.fromEntity(),
                    item.request.status
                )
            }
        }
    }

    override suspend fun getPendingRequestsCount(): Int {
        return contactRequestDao.getPendingRequestsCount()
    }

    /**
     * When the DAO finds no status for this user, the request is treated as PENDING.
     */
    suspend fun getRequestStatus(initiatorUserId: Long): RequestStatus {
        return contactRequestDao.getRequestStatus(initiatorUserId) ?: RequestStatus.PENDING
    }

    override suspend fun save(requests: List<ContactRequestItem>, clearCache: Boolean) {
        // Extra photos are linked to the request's main photo; without one they are skipped
        val requestsImgList = requests.map {
            // Example: a request whose main photo id is 7 and that has two extra photos gives two
            // rows with mainPhotoId 7. A request with null urls or null extraPhotos gives none.
            it.extraPhotos?.mapNotNull { urls ->
                it.urls?.let { mainUrls -> urls.toEntity(mainUrls.id) }
            } ?: emptyList()
        }.flatten()
        // toEntity is called without a status, so every request here is saved as PENDING. All
        // photo rows go in the same call, and clearCache is passed through to the DAO.
        contactRequestDao.saveAll(
            requests.map { it.toEntity() },
            requestsImgList,
            clearCache = clearCache
        )
    }

    /**
     * Writes the given status for the request from initiatorUserId; getRequestStatus reads it
     * back.
     */
    override suspend fun setRequestConsidered(initiatorUserId: Long, requestStatus: RequestStatus) {
        contactRequestDao.setRequestStatus(initiatorUserId, requestStatus)
    }
}
