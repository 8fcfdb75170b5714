/*
 * Refreshes the signed-in account's counters during initialization and passes them to account
 * settings and the counters interactor. onExecute first stores the last update time, then finishes
 * at once for an unauthorized account. For an authorized account it resets the counters and
 * launches a coroutine on the main scope that fetches the counters, applies them if the fetch
 * succeeds, and calls notifyFinish whether or not it does. Each dependency is a Dagger Lazy
 * injected in init, so it is only created on its first get().
 */
package ru.lorrevio.client.v2.domain.initialization.command


import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.event.AccountEventRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor

class UpdateCountersCommand : BaseInitializationCommand() {

    @Inject
    lateinit var accountEventsRepository: dagger.Lazy<AccountEventRepository>

    @Inject
    lateinit var appSettingsGateway: dagger.Lazy<IAppSettingsGateway>

    @Inject
    lateinit var accountSettingsGateway: dagger.Lazy<IAccountGateway>

    @Inject
    lateinit var scopes: dagger.Lazy<Scopes>

    @Inject
    lateinit var countersInteractor: dagger.Lazy<AppCountersInteractor>

    /**
     * Injection runs in the constructor, so the lateinit fields are set before onExecute reads
     * them.
     */
    init {
        Injector.getComponent()
            .inject(this)
    }

    override fun onExecute() {
        val accountSettingsGateway = accountSettingsGateway.get()
        val countersInteractor = countersInteractor.get()

        val accountEventsRepository = accountEventsRepository.get()
        // This runs before the authorization check, so the timestamp is updated even when no
        // counters are fetched.
        appSettingsGateway.get().setLastUpdateTime(System.currentTimeMillis())

        if (!accountSettingsGateway.isAuthorized) {
            // Each path must end in notifyFinish, and the return skips the reset and the fetch for
            // an unauthorized account.
            notifyFinish()
            return
        }

        // The reset runs synchronously, so it always happens before the launched fetch starts.
        accountEventsRepository.resetCounters()

        // onExecute returns as soon as the coroutine is launched, and completion is signalled only
        // later from inside it, after getCounters returns.
        scopes.get().mainScope.launch {
            logTraceGroup(
                TAG_EVENTS_COUNT,
                "===> Get counters update... {${Thread.currentThread().name}}"
            )

            // Ignore notification loading
            val iAccountCounters = accountEventsRepository.getCounters(ignoreApiEvents = true)
            // A null result is only logged, so the balance, visibility flag and interactor
            // counters keep their previous values.
            if (iAccountCounters == null) {
                logDebugGroup(TAG_EVENTS_COUNT, "Error to update profile counters")
            } else {
                logTraceGroup(TAG_EVENTS_COUNT, "On vip-statis update: ${iAccountCounters.isVip}")
                logTraceGroup(
                    TAG_EVENTS_COUNT,
                    "On balance update: ${iAccountCounters.balance}"
                )
                logTraceGroup(
                    TAG_EVENTS_COUNT,
                    "On total events update: ${iAccountCounters.totalCounters}"
                )
                logTraceGroup(
                    TAG_EVENTS_COUNT,
                    "On unread events update: ${iAccountCounters.unreadCounters}"
                )
                logTraceGroup(
                    TAG_EVENTS_COUNT,
                    "On unread chat contacts: ${iAccountCounters.unreadMessages}"
                )

                accountSettingsGateway.setBalance(iAccountCounters.balance)
                // The isVip flag from the counters decides whether the online status is visible.
                accountSettingsGateway.isOnlineStatusVisible = iAccountCounters.isVip
                countersInteractor.setUnreadMessagesCount(iAccountCounters.unreadMessages)
                countersInteractor.onEventGroupsCountersUpdated(
                    iAccountCounters.unreadCounters,
                    iAccountCounters.totalCounters
                )
            }

            logTraceGroup(TAG_EVENTS_COUNT, "<=== Notify on finish {${Thread.currentThread().name}}")
            // Reached after both the null branch and the update branch, so the command finishes
            // even when the fetch fails.
            notifyFinish()
        }
    }

    companion object {

        /**
         * Group tag shared by every trace and debug log line in this command.
         */
        private const val TAG_EVENTS_COUNT = "EVENTS-COUNT"
    }
}
