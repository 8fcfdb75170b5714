/*
 * Implements AccountDbSource on top of AccountDao, with one shared instance. Interface objects
 * coming in are turned into Room entities, while objects that are already entities are used
 * unchanged, and the results are written through the DAO's replace or single-column update calls.
 * The read flows drop the DAO's null emissions, so collectors only receive stored rows. The promo
 * flow is the exception: it decodes the raw JSON itself and falls back to an empty list.
 */
package ru.lorrevio.client.db_module.account

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.lorrevio.client.core_module.account.AccountDbSource
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.db_module.account.entity.AccountDataEntity
import ru.lorrevio.client.db_module.account.entity.AccountEntity
import ru.lorrevio.client.db_module.account.entity.VisitedCountriesEntry
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.PromoType

/**
 * Holds no state of its own besides the DAO.
 */
@Singleton
internal class AccountDbSourceImpl @Inject constructor(
    private val accountDao: AccountDao
) : AccountDbSource {

    /**
     * Clears the account table, then the account-data table, in one transaction.
     */
    override suspend fun clear() = accountDao.clearAll()

    /**
     * An AccountDataEntity is returned as is and the id argument is ignored. Any other
     * implementation is copied field by field with the given id. For example, an entity with id 3
     * saved with id 9 is stored with id 3.
     */
    private fun AccountRepository.AccountData.toEntity(id: Long) =
        when (this) {
            is AccountDataEntity -> this
            else -> AccountDataEntity(
                id = id,
                photoVerification = photoVerification,
                livenessVerification = livenessVerification,
                thisIsMeAvailable = thisIsMeAvailable
            )
        }

    /**
     * filterNotNull makes collectors wait until a row exists instead of receiving null for an
     * empty table.
     */
    override val accountData: Flow<AccountDataEntity>
        get() = accountDao.getAccountData().filterNotNull()

    /**
     * This call does not suspend, so the delete and insert run on the calling thread.
     */
    override fun clearAndSave(id: Long, accountData: AccountRepository.AccountData) =
        accountDao.clearAndSaveAccountData(accountData.toEntity(id))

    /**
     * Follows the same rule as the data mapper: an AccountEntity keeps its own id, while any other
     * IAccount is copied with every field and the given id.
     */
    private fun IAccount.toEntity(id: Long) =
        when (this) {
            is AccountEntity -> this
            else -> AccountEntity(
                id = id,
                photos = photos,
                name = name,
                age = age,
                location = location,
                aboutMe = aboutMe,
                aboutMeRejected = aboutMeRejected,
                lookFor = lookFor,
                lookForAgeFrom = lookForAgeFrom,
                lookForAgeTo = lookForAgeTo,
                datingGoals = datingGoals,
                interests = interests,
                interestsCount = interestsCount,
                materialStatus = materialStatus,
                homeStatus = homeStatus,
                children = children,
                education = education,
                knownLanguages = knownLanguages,
                smoking = smoking,
                alcohol = alcohol,
                appearance = appearance,
                constitution = constitution,
                orientation = orientation,
                height = height,
                weight = weight,
                isVip = isVip,
                balance = balance,
                totalGiftsCount = totalGiftsCount,
                giftImageUrl = giftImageUrl,
                hasVipPresent = hasVipPresent,
                visitedCountriesCount = visitedCountriesCount,
                visitedCountries = visitedCountries,
                availablePromos = availablePromos,
                lookForAgeRangeMaxLength = lookForAgeRangeMaxLength,
                completenessPercentage = completenessPercentage,
                subscriptionWithRenewingIssue = subscriptionWithRenewingIssue
            )
        }

    override val account: Flow<AccountEntity>
        get() = accountDao.getAccount().filterNotNull()

    /**
     * first() takes the first emission of the DAO flow, which is the current row or null, without
     * waiting for a later change.
     */
    override suspend fun hasAccount(): Boolean = accountDao.getAccount().first() != null

    override fun clearAndSave(id: Long, account: IAccount) =
        accountDao.clearAndSaveAccount(account.toEntity(id))

    override val accountPhotos: Flow<IAccountPhotos>
        get() = accountDao.getAccountPhotos().filterNotNull()

    override fun savePhotos(photos: IAccountPhotos) =
        accountDao.updatePhotos(photos)

    override val accountTravels: Flow<VisitedCountriesEntry>
        get() = accountDao.getAccountTravels().filterNotNull()

    /**
     * The interface is split into its list and its count, and the DAO writes both in one UPDATE.
     */
    override fun saveTravels(travels: IVisitedCountries) =
        accountDao.updateTravels(travels.countries, travels.visitedCountriesCount)

    /**
     * The DAO returns the promo JSON column as a String, and this maps it to a list here. An empty
     * stored list parses to null, because nullIfEmpty defaults to true, and is passed on as an empty
     * list.
     */
    override val accountPromos: Flow<List<PromoType>>
        get() = accountDao.getAccountPromos().map { Converters().toPromoTypesList(it).orEmpty() }

    /**
     * The list is written through the promo converter. The accountPromos flow reads it back with
     * the same converter's toPromoTypesList, and turns a missing row or null column into an empty
     * list.
     */
    override fun savePromos(promos: List<PromoType>) =
        accountDao.updatePromos(promos)

    /**
     * Like the balance update below, this rewrites the column on every row of the account table.
     */
    override fun updateVipStatus(hasVip: Boolean) =
        accountDao.updateVipStatus(hasVip)

    override fun updateBalance(newBalance: Float) =
        accountDao.updateBalance(newBalance)
}
