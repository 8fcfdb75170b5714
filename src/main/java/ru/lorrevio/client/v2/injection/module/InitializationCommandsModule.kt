/*
 * Maps the two initialization interfaces to their implementations so that callers depend only on
 * the interface types.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.domain.initialization.command.provider.ICommandsProvider
import ru.lorrevio.client.v2.domain.initialization.command.provider.InitializationCommandsProvider
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController
import ru.lorrevio.client.v2.domain.initialization.controller.InitializationController

@Module
abstract class InitializationCommandsModule {

    /**
     * Neither binding in this module is scoped. Each injection therefore gets a new instance,
     * unless the implementation class carries a scope annotation of its own.
     */
    @Binds
    abstract fun commandsProvider(provider: InitializationCommandsProvider): ICommandsProvider

    @Binds
    abstract fun initializationController(provider: InitializationController): IInitializationController

}
