package ru.lorrevio.client.db_module.account.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.db_module.account.Converters
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionInfo

/**
 * Room table holding one account row keyed by id. Fields that are not plain columns (photos, lists
 * of options, interests, countries, promos) can only be stored because the converter class
 * named here turns them into column values; adding a field of a new type needs a matching converter
 * there or the build fails. The subscription info is embedded, so its fields become extra columns
 * of this table, and a null value leaves them all empty. Changing any field changes the schema, so
 * a database version bump and migration are needed.
 */
@Entity
@TypeConverters(Converters::class)
data class AccountEntity(
    @ColumnInfo
    @PrimaryKey
    val id: Long,
    @ColumnInfo
    override val photos: IAccountPhotos,
    @ColumnInfo
    override val name: String?,
    @ColumnInfo
    override val age: Int?,
    @ColumnInfo
    override val location: String?,
    @ColumnInfo
    override val aboutMe: String?,
    @ColumnInfo
    override val aboutMeRejected: Boolean,
    @ColumnInfo
    override val lookFor: List<LexemeOption>?,
    @ColumnInfo
    override val lookForAgeFrom: Int,
    @ColumnInfo
    override val lookForAgeTo: Int,
    @ColumnInfo
    override val datingGoals: List<String>?,
    @ColumnInfo
    override val interests: List<IInterest>?,
    @ColumnInfo
    override val interestsCount: Int,
    @ColumnInfo
    override val materialStatus: String?,
    @ColumnInfo
    override val homeStatus: String?,
    @ColumnInfo
    override val children: String?,
    @ColumnInfo
    override val education: String?,
    @ColumnInfo
    override val knownLanguages: List<String>?,
    @ColumnInfo
    override val smoking: String?,
    @ColumnInfo
    override val alcohol: String?,
    @ColumnInfo
    override val appearance: String?,
    @ColumnInfo
    override val constitution: String?,
    @ColumnInfo
    override val orientation: String?,
    @ColumnInfo
    override val height: Int?,
    @ColumnInfo
    override val weight: Int?,
    @ColumnInfo
    override val isVip: Boolean,
    @ColumnInfo
    override val balance: Float,
    @ColumnInfo
    override val totalGiftsCount: Int,
    @ColumnInfo
    override val giftImageUrl: String?,
    @ColumnInfo
    override val hasVipPresent: Boolean,
    @ColumnInfo
    override val visitedCountriesCount: Int,
    @ColumnInfo
    override val visitedCountries: List<Country>,
    @ColumnInfo
    override val availablePromos: List<PromoType>,
    @ColumnInfo
    override val lookForAgeRangeMaxLength: Int,
    @ColumnInfo
    override val completenessPercentage: Int,
    @Embedded
    override val subscriptionWithRenewingIssue: VipSubscriptionInfo?,
) : IAccount
