/*
 * Room data access for two tables that each hold at most one row: one for account data and one for
 * the account profile. Reads use LIMIT 1 and return Flows that Room re-emits whenever the table
 * changes. A replacement is a delete followed by an insert inside one transaction. The partial
 * updates rewrite single columns, and the JSON converters in Converters encode their values.
 */
package ru.lorrevio.client.db_module.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.db_module.account.entity.AccountDataEntity
import ru.lorrevio.client.db_module.account.entity.AccountEntity
import ru.lorrevio.client.db_module.account.entity.VisitedCountriesEntry
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.PromoType

@Dao
@TypeConverters(Converters::class)
abstract class AccountDao {

    /**
     * Emits null while the table is empty, and emits a new value after each change to the table.
     */
    @Query("SELECT * FROM accountDataEntity LIMIT 1")
    abstract fun getAccountData(): Flow<AccountDataEntity?>

    @Insert
    abstract fun saveAccountData(account: AccountDataEntity)

    @Query("DELETE FROM accountDataEntity")
    abstract fun clearAccountData()

    /**
     * The delete and insert commit together, so a failed insert leaves the old row in place, and
     * the insert always runs on an empty table.
     */
    @Transaction
    open fun clearAndSaveAccountData(account: AccountDataEntity) {
        clearAccountData()
        saveAccountData(account)
    }

    @Query("SELECT * FROM accountEntity LIMIT 1")
    abstract fun getAccount(): Flow<AccountEntity?>

    @Insert
    abstract fun saveAccount(account: AccountEntity)

    @Query("DELETE FROM accountEntity")
    abstract fun clearAccount()

    @Transaction
    open fun clearAndSaveAccount(account: AccountEntity) {
        clearAccount()
        saveAccount(account)
    }

    @Query("SELECT photos FROM accountEntity LIMIT 1")
    abstract fun getAccountPhotos(): Flow<IAccountPhotos?>

    /**
     * The three columns are mapped by name onto VisitedCountriesEntry, and the countries converter
     * decodes visitedCountries.
     */
    @Query("SELECT id, visitedCountriesCount, visitedCountries FROM accountEntity LIMIT 1")
    abstract fun getAccountTravels(): Flow<VisitedCountriesEntry?>

    @Query("SELECT availablePromos FROM accountEntity LIMIT 1")
    abstract fun getAccountPromos(): Flow<String?>

    /**
     * None of the UPDATE queries has a WHERE clause, so each one rewrites the column on every row
     * and does nothing when the table is empty.
     */
    @Query("UPDATE accountEntity SET photos = :photos")
    abstract fun updatePhotos(photos: IAccountPhotos)

    @Query("UPDATE accountEntity SET visitedCountriesCount = :visitedCountriesCount, visitedCountries = :countries")
    abstract fun updateTravels(countries: List<Country>, visitedCountriesCount: Int)

    @Query("UPDATE accountEntity SET availablePromos = :promos")
    abstract fun updatePromos(promos: List<PromoType>)

    @Query("UPDATE accountEntity SET isVip = :hasVip")
    abstract fun updateVipStatus(hasVip: Boolean)

    @Query("UPDATE accountEntity SET balance = :newBalance")
    abstract fun updateBalance(newBalance: Float)

    @Transaction
    open suspend fun clearAll() {
        clearAccount()
        clearAccountData()
    }
}
