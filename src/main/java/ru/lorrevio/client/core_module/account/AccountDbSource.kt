/*
 * Declares the local store for account data. Each kind of data (account data, account, photos,
 * travels, promos) has a Flow to observe it and a write call to store it, with extra calls for the
 * balance and VIP status and a suspending clear. Callers read by collecting the Flows, because the
 * writes return nothing.
 */
package ru.lorrevio.client.core_module.account

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.PromoType

interface AccountDbSource {

    val accountData: Flow<AccountRepository.AccountData>

    /**
     * This overload and the IAccount overload share the name and the id parameter, and Kotlin
     * picks between them by the second argument's type.
     */
    fun clearAndSave(id: Long, accountData: AccountRepository.AccountData)

    val account: Flow<IAccount>

    /** Whether an account is stored now; unlike [account], it answers at once when none is. */
    suspend fun hasAccount(): Boolean

    fun clearAndSave(id: Long, account: IAccount)

    val accountPhotos: Flow<IAccountPhotos>

    fun savePhotos(photos: IAccountPhotos)

    val accountTravels: Flow<IVisitedCountries>

    fun saveTravels(travels: IVisitedCountries)

    val accountPromos: Flow<List<PromoType>>

    fun savePromos(promos: List<PromoType>)

    fun updateBalance(newBalance: Float)

    suspend fun clear()

    fun updateVipStatus(hasVip: Boolean)

}
