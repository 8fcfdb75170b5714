package ru.lorrevio.client.repository_module.account

import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationInfoResponse

/**
 * Загружает аккаунт.
 */
internal suspend fun AccountRepositoryImpl.loadAccountStatus(): Status<IAccount> = getAccountStatusOf()

/**
 * Загружает доступность функции ThisIsMe.
 */
internal suspend fun AccountRepositoryImpl.loadThisIsMe(): Boolean = checkThisIsMeAvailabilityOf()

/**
 * Загружает данные о сделанных верификациях.
 */
internal suspend fun AccountRepositoryImpl.loadVerificationInfoStatus(): Status<VerificationInfoResponse> =
    getVerificationInfoStatusOf()

/**
 * Сохраняет в базу данных загруженный Аккаунт.
 */
internal suspend fun AccountRepositoryImpl.saveAccount(newAccount: IAccount) = getDbSource()
    .clearAndSave(
        accountId = getCurrentUserId(),
        account = newAccount
    )

/**
 * Updates only the stored balance; unlike saveAccount, it does not clear the saved account or need
 * the current user id.
 */
internal suspend fun AccountRepositoryImpl.saveAccountBalance(newBalance: Float) = getDbSource()
    .updateBalance(balance = newBalance)

/**
 * Writes only the VIP flag to the database source, leaving the rest of the saved account as it is,
 * so it relies on an account saved earlier.
 */
internal suspend fun AccountRepositoryImpl.saveAccountVipStatus(hasVip: Boolean) = getDbSource()
    .updateVipStatus(hasVip = hasVip)
