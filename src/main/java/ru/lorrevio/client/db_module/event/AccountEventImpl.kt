/*
 * Room row form of an account event that also implements IAccountEvent, so rows read back can be
 * returned directly as domain events. Its id holds the profile's encryptedId.
 */
package ru.lorrevio.client.db_module.event

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.TypeConverters

import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent

@Entity
@TypeConverters
data class AccountEventImpl(
    @ColumnInfo
    val id: String,

    @ColumnInfo
    override val hitTimestamp: Long,

    @ColumnInfo
    override val hitType: HitType,

    @ColumnInfo
    override val cameFrom: String,

    @ColumnInfo
    override val time: String,

    @ColumnInfo
    override val dateVerbous: String,

    @ColumnInfo
    override val hitTypeString: String,

    @ColumnInfo
    override val isNew: Boolean,

    @ColumnInfo
    override val isInvisible: Boolean,

    @ColumnInfo
    override val isIncognito: Boolean,

    @ColumnInfo
    override val commentId: String?,

    @Embedded
    override val relatedContentInfo: ContentInfoImpl?,

    @Embedded
    override val profile: AccountEventProfileImpl
): IAccountEvent
