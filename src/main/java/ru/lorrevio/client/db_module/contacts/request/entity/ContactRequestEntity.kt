/*
 * Defines the Room row for the contact_request table: one contact request with the sender's id,
 * main photo id, status and profile data. Object-typed columns are stored as JSON text through
 * Converters.
 */
package ru.lorrevio.client.db_module.contacts.request.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.contacts.request.RequestStatus
import ru.lorrevio.client.db_module.contacts.request.Serialization.ContactRequestMessage
import ru.lorrevio.client.db_module.encounters.Converters
import ru.lorrevio.client.model.api.v6.PhotoUrls
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.model.api.v6.ProfileDetails
import ru.lorrevio.client.model.api.v6.ProfileStatuses

@Entity(tableName = "contact_request")
@TypeConverters(
    Converters::class
)
class ContactRequestEntity(
    @ColumnInfo
    val userId: Long,
    @ColumnInfo
    val mainPhotoId: Long,
    @ColumnInfo
    val status: RequestStatus,
    @ColumnInfo
    val profile: Profile,
    @ColumnInfo
    val statuses: ProfileStatuses,
    @ColumnInfo
    val profileDetails: ProfileDetails?,
    @ColumnInfo
    val urls: PhotoUrls?,
    @ColumnInfo
    val message: ContactRequestMessage
) {

    /**
     * Starts as null so SQLite assigns the id on insert. userId is not the key, so the table does
     * not stop two rows from sharing a userId.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int? = null
}
