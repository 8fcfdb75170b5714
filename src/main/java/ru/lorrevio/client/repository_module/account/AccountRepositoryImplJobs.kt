/*
 * Extension functions on AccountRepositoryImpl that expose its loading and saving steps as
 * separate suspend calls. The loaders forward to the repository's own getters. The savers write
 * through dbSource: the full account is passed with the repository's userId to clearAndSave.
 */
package ru.lorrevio.client.repository_module.account

import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationInfoResponse

/**
 * Загружает аккаунт.
 */
internal suspend fun AccountRepositoryImpl.loadAccountStatus(): Status<IAccount?> = getAccount()

/**
 * Загружает доступность функции ThisIsMe.
 */
internal suspend fun AccountRepositoryImpl.loadThisIsMe(): Boolean = getThisIsMeAvailability()

/**
 * Загружает данные о сделанных верификациях.
 */
internal suspend fun AccountRepositoryImpl.loadVerificationInfoStatus(): Status<VerificationInfoResponse> =
    getRealAllowedMethods()

/**
 * Сохраняет в базу данных загруженный Аккаунт.
 */
internal suspend fun AccountRepositoryImpl.saveAccount(newAccount: IAccount) = dbSource
    .clearAndSave(
        id = userId,
        account = newAccount
    )

/**
 * Unlike saveAccount, only the new balance is passed to updateBalance, with no userId.
 */
internal suspend fun AccountRepositoryImpl.saveAccountBalance(newBalance: Float) = dbSource
    .updateBalance(newBalance = newBalance)

/**
 * Follows the balance pattern: the VIP flag alone goes to updateVipStatus.
 */
internal suspend fun AccountRepositoryImpl.saveAccountVipStatus(hasVip: Boolean) = dbSource
    .updateVipStatus(hasVip = hasVip)
