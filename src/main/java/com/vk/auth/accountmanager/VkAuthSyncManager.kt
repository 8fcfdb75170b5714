/*
 * Reconciles auth data held in an external account manager repository with an internal list and
 * returns the tokens the caller should use. syncAuthData reads the stored accounts, sorts them by
 * ordinal and picks a branch by which side is empty or larger. When the external side wins, its
 * accounts go through the injected sync action and a per-instance flag lets RegistrationFunnel.Z0
 * run at most once. When the internal side wins, its entries are written back to the repository.
 */
package com.vk.auth.accountmanager

import com.vk.api.sdk.VK
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.core.SuperappApiCore
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccountManagerRepository
import unnamed.ApiCredentials
import unnamed.AuthDataAccountManager
import unnamed.AuthToken
import unnamed.SessionStatInteractor
import unnamed.toAccountManagerData
import unnamed.toActualToken
import unnamed.toActualTokenList
import unnamed.toExpiredTokenList

class VkAuthSyncManager(
    private val accountManagerRepository: AccountManagerRepository?,
    syncWithInternalAction: AccountSyncAction,
    private val sessionStatInteractor: SessionStatInteractor
) {

    /**
     * Receives the external accounts whenever they take precedence over the internal list.
     */
    fun interface AccountSyncAction {
        fun syncAccounts(authDataAccountManagerList: List<AuthDataAccountManager>)

        companion object {
            // Pushes the account manager tokens into the API managers
            val DEFAULT: AccountSyncAction = AccountSyncAction { authDataAccountManagerList: List<AuthDataAccountManager> ->
                val newTokens = authDataAccountManagerList.map { auth ->
                    auth.userId to ApiCredentials(
                        auth.accessToken,
                        auth.secret,
                        auth.expiresInSec,
                        auth.createdMs,
                        auth.userId
                    )
                }
                VK.y(
                    newTokens
                )
                SuperappApiCore.k().t(newTokens.map { it.second })
            }
        }

    }

    /**
     * ordinal is compared with the external account's ordinal to detect priority changes.
     */
    data class AuthDataInternal(
        val userId: UserId,
        val accessToken: String,
        val secret: String?,
        val username: String,
        val expiresInSec: Int,
        val createdMs: Long,
        val trustedHash: String?,
        val ordinal: Int
    )

    /**
     * lazy creates the AtomicBoolean on first read; compareAndSet then makes only the first caller
     * see false.
     */
    private val syncFlag = lazy { AtomicBoolean(false) }

    private val syncAction: AccountSyncAction = syncWithInternalAction

    fun syncAuthData(authDataInternal: List<AuthDataInternal>): List<AuthToken> {
        // Without a repository, or when readAccounts returns null, nothing is synced and an empty
        // list is returned.
        val accountManager = accountManagerRepository ?: return emptyList()
        val authDataExternal = accountManager.readAccounts()
            ?.sortedWith(AuthDataComparator())
            ?: return emptyList()
        return when {
            authDataInternal.isEmpty() && authDataExternal.isEmpty() -> {
                emptyList()
            }

            authDataInternal.isEmpty() && authDataExternal.isNotEmpty() -> {
                syncAction.syncAccounts(authDataExternal)
                if (syncFlag.value.compareAndSet(false, true)) {
                    RegistrationFunnel.Z0()
                }
                authDataExternal.toExpiredTokenList()
            }

            authDataExternal.isEmpty() && authDataInternal.isNotEmpty() -> {
                authDataInternal.toAccountManagerData().forEach {
                    accountManager.saveAccount(it)
                }
                authDataInternal.toActualTokenList()
            }

            else -> {
                // report storages of different sizes
                if (authDataInternal.size != authDataExternal.size) {
                    // Setting the current thread's stack trace makes the logged text show the call
                    // path; it is cut to 2000 characters.
                    val exception = RuntimeException().apply {
                        stackTrace = Thread.currentThread().stackTrace
                    }
                    sessionStatInteractor.logEvent(
                        mapOf(
                            "action" to "AccountManager authDataInternal.size != authDataExternal.size",
                            "stacktrace" to exception.stackTraceToString().take(2000)
                        )
                    )
                }
                when {
                    // 1. account manager holds more accounts than the internal storage
                    // => take all tokens from the account manager
                    authDataExternal.size > authDataInternal.size -> {
                        syncAction.syncAccounts(authDataExternal)
                        if (syncFlag.value.compareAndSet(false, true)) {
                            RegistrationFunnel.Z0()
                        }
                        authDataExternal.toExpiredTokenList()
                    }

                    // 2. basic case when something changed in actual token or it's priority
                    else -> {
                        // Every internal entry is checked against every external one. A save
                        // happens only for the same userId when the username, access token or
                        // ordinal differ; secret and expiry are not compared. Internal users with
                        // no external match are not saved here. Example: the same user with
                        // ordinal 0 internally and 1 externally is rewritten.
                        authDataInternal.forEach { authInternal ->
                            authDataExternal.forEach { authExternal ->
                                if (authInternal.userId == authExternal.userId &&
                                    (authInternal.username != authExternal.username ||
                                        authInternal.accessToken != authExternal.accessToken ||
                                        authInternal.ordinal != authExternal.ordinal)
                                ) {
                                    accountManagerRepository?.saveAccount(
                                        authInternal.toActualToken()
                                    )
                                }
                            }
                        }
                        authDataInternal.toActualTokenList()
                    }
                }
            }
        }
    }

    class AuthDataComparator : Comparator<AuthDataAccountManager> {

        override fun compare(
            account1: AuthDataAccountManager,
            account2: AuthDataAccountManager
        ): Int {
            // Sorts ascending, so ordinal 0 comes before ordinal 1.
            return compareValues(account1.ordinal, account2.ordinal)
        }
    }
}
