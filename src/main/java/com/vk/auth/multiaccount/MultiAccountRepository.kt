/*
 * Keeps the switcher's account list in a behavior subject, seeding it from a cache file and
 * refreshing it from the network. updateAccounts is the entry point. With nothing loaded, it reads
 * the cache first. Otherwise it reorders the known accounts to match the current sessions before
 * fetching. Each network result is mapped and published on the main thread, then written to the
 * cache on an IO thread. Building the repository registers an auth listener, so every auth result
 * triggers another update.
 */
package com.vk.auth.multiaccount

import com.vk.auth.main.AuthLib
import com.vk.backoff.withBackoff
import com.vk.core.extensions.subscribeWithCallback
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import unnamed.AccountProfile
import unnamed.AccountStatus
import unnamed.AccountUser
import unnamed.AccountsData
import unnamed.Session.SessionAccount
import unnamed.SessionRepository
import unnamed.SuperAppApi.superappApi

internal class MultiAccountRepository(
    private val sessionsRepository: SessionRepository
) {

    // Мутируемые данные
    private val featureDataMutable = BehaviorSubject.createDefault(emptyList<AccountUser>())

    // Данные об аккаунтах
    val featureData: Observable<List<AccountUser>> = featureDataMutable.distinctUntilChanged()

    /**
     * Holds the current file-then-network load, so that a new updateAccounts call can cancel it.
     */
    private var loadDisposable: Disposable = Disposable.empty()

    val accounts get() = featureDataMutable.value.orEmpty()

    init {
        AuthLib.addCallback(AuthResultListener())
    }

    /**
     * Each account and each switcher entry goes into the slot at its own index in a fixed-size
     * list, and empty slots are dropped, so the result follows index order. Example: accounts at 0
     * and 2 plus a switcher at 1 with a known user give [account 0, Validation, account 2].
     */
    private fun buildAccountList(data: AccountsData): List<AccountUser> {
        val accounts = data.accounts
        val switcherItems = data.switchers
        val list = MutableList<AccountUser?>(accounts.size + switcherItems.size) { null }

        accounts.forEach { account ->
            val profile = AccountProfile(
                userId = account.id,
                fullname = if (!account.lastName.isBlank()) {
                    "${account.firstName} ${account.lastName}"
                } else {
                    account.firstName
                },
                avatar = account.avatar,
                phone = account.phone,
                hash = account.hash
            )
            // Primary is checked first, so a primary account that is also blocked still shows as
            // Active.
            val accountItem = when {
                account.isPrimary -> {
                    AccountUser.Primary(
                        profile = profile,
                        status = AccountStatus.Active
                    )
                }
                account.isBlocked -> {
                    AccountUser.Secondary(
                        profile = profile,
                        status = AccountStatus.Frozen
                    )
                }
                else -> {
                    AccountUser.Regular(
                        profile = profile
                    )
                }
            }
            // An index at or beyond the count of accounts plus switchers throws. A repeated index
            // overwrites the earlier item, and switchers are written after accounts.
            list[account.index] = accountItem
        }

        val currentSessions = sessionsRepository.sessions.filterIsInstance<SessionAccount>()
        switcherItems.forEach { switcher ->
            val session = currentSessions.getOrNull(switcher.index)
            val userId = session?.user?.userId
            // Ищем среди уже известных аккаунтов, а не среди только что полученных
            val accountUser = this.accounts.firstOrNull { it.profile.userId == userId }
            // If the session is missing or its user is not yet known, the slot stays null and is
            // dropped below.
            val account = accountUser?.let { AccountUser.Validation(it.profile, ValidationRequiredType.FULL_AUTH) }
            list[switcher.index] = account
        }

        return list.filterNotNull()
    }

    @Synchronized
    fun saveToFile(list: List<AccountUser>) {
        // This is the same file name that readCacheFile reads back.
        val cacheFile = File(SuperappApiCore.context.cacheDir, "MultiAccountCache.bin")
        if (cacheFile.exists()) {
            cacheFile.delete()
            cacheFile.createNewFile()
        }

        val bytes = Serializer.serializeList(list)

        FileOutputStream(cacheFile, false).use { outFile ->
            outFile.write(bytes)
        }
    }

    /**
     * Retries the request with a 1000 ms backoff base, up to 5 retries. It maps and publishes on
     * the main thread, then switches to IO so the file write stays off the main thread.
     */
    private fun loadFromNetwork(): Single<List<AccountUser>> {
        return superappApi.account.send()
            .withBackoff(1000L, maxRetries = 5)
            .observeOn(AndroidSchedulers.mainThread())
            .map(::buildAccountList)
            .doOnSuccess(featureDataMutable::onNext)
            .observeOn(Schedulers.io())
            .doOnSuccess(::saveToFile)
    }

    fun updateAccounts() {
        val sessions = sessionsRepository.accounts
        // With no session accounts, nothing is loaded and the published list stays as it was.
        if (sessions.isEmpty()) {
            return
        }
        // Cancels any pending load before starting a new one.
        loadDisposable.dispose()
        loadDisposable = if (accounts.isEmpty()) {
            // A cache that is missing or unreadable becomes an empty list. That list is still
            // published before the network fetch starts.
            loadFromFile()
                .onErrorReturnItem(listOf())
                .doOnSuccess(featureDataMutable::onNext)
                .subscribeOn(Schedulers.io())
                .flatMap { loadFromNetwork() }
                .subscribeWithCallback { VKCLogger.logDebug("Switcher info loaded") }
        } else {
            val localAccounts = accounts
            val sessionsAccounts = sessionsRepository.accounts
            // Known accounts are reused, in session order, only if every session user is among
            // them. Otherwise the list is cleared until the network answers. Example: with known
            // A, B, C, sessions C, A publish [C, A], while sessions A, D publish an empty list.
            val newList = if (localAccounts.size >= sessionsAccounts.size) {
                val list = mutableListOf<AccountUser>()
                var hasMatches = true
                for (sessionAccount in sessionsAccounts) {
                    val account = localAccounts.find { accountUser ->
                        accountUser.profile.userId == sessionAccount.user.userId
                    }
                    if (account == null) {
                        hasMatches = false
                        break
                    }
                    list += account
                }
                if (hasMatches) {
                    list
                } else {
                    listOf()
                }
            } else {
                listOf()
            }
            featureDataMutable.onNext(newList)
            // The network result replaces this interim list once it arrives.
            loadFromNetwork().subscribeWithCallback { VKCLogger.logDebug("Switcher info loaded") }
        }
    }

    companion object {
        private fun loadFromFile(): Single<List<AccountUser>> {
            // The read runs on whichever thread subscribes, and updateAccounts subscribes on IO.
            return Single.create(::readCacheFile)
        }

        private fun readCacheFile(emitter: SingleEmitter<List<AccountUser>>) {
            val cacheFile = File(SuperappApiCore.context.cacheDir, "MultiAccountCache.bin")
            // A missing path, or a path that is not a regular file, gives an empty list rather
            // than an error.
            if (!cacheFile.isFile || !cacheFile.exists()) {
                emitter.onSuccess(emptyList())
                return
            }

            DataInputStream(BufferedInputStream(FileInputStream(cacheFile)))
                .use { inFile ->
                    val bytes = try {
                        val length = cacheFile.length().toInt()
                        ByteArray(length).apply {
                            // readFully throws if fewer than length bytes can be read, and the
                            // catch below passes that to the emitter.
                            inFile.readFully(this, 0, length)
                        }
                    } catch (error: IOException) {
                        emitter.onError(error)
                        // Returning here leaves the use block, which closes the stream.
                        return
                    }

                    try {
                        emitter.onSuccess(
                            Serializer.deserializeList<AccountUser>(bytes, AccountUser::class.java.classLoader)
                                .orEmpty()
                        )
                    } catch (error: Throwable) {
                        // Any failure here, such as a corrupt cache, reaches onError, which
                        // updateAccounts turns into an empty list.
                        emitter.onError(error)
                    }
                }
        }
    }
}
