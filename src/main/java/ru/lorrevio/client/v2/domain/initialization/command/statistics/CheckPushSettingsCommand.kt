/*
 * Triggers loading of push settings through the lazily created interactor and finishes as soon as
 * loadPushSettings returns, without checking whether the load succeeded.
 */
package ru.lorrevio.client.v2.domain.initialization.command.statistics


import dagger.Lazy

import javax.inject.Inject

import ru.lorrevio.client.v2.domain.initialization.command.BaseInitializationCommand
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.domain.interactors.CheckPushSettingsInteractor

class CheckPushSettingsCommand : BaseInitializationCommand() {

    @Inject
    lateinit var checkPushSettingsInteractor: Lazy<CheckPushSettingsInteractor>

    init {
        Injector.getComponent()
            .inject(this)
    }

    override fun onExecute() {
        checkPushSettingsInteractor.get().loadPushSettings()
        notifyFinish()
    }
}
