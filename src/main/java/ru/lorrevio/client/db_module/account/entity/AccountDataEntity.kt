/*
 * Room table row for one account's verification methods and its thisIsMeAvailable flag, usable
 * directly as the repository's AccountData.
 */
package ru.lorrevio.client.db_module.account.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod

/**
 * The id primary key allows one row per account; both verification columns may be null.
 */
@Entity
@TypeConverters
data class AccountDataEntity(
    @PrimaryKey @ColumnInfo val id: Long,
    @ColumnInfo override val photoVerification: IVerificationMethod?,
    @ColumnInfo override val livenessVerification: IVerificationMethod?,
    @ColumnInfo override val thisIsMeAvailable: Boolean
) : AccountRepository.AccountData
