/*
 * Binds GlobalChannelsController under the GlobalChannelHandler type, and @Singleton keeps one
 * instance of it for the component's lifetime.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.lorrevio.client.v3.domain.controller.global.GlobalChannelHandler
import ru.lorrevio.client.v3.domain.controller.global.GlobalChannelsController

@Module
abstract class GlobalChannelModule {
    @Binds
    @Singleton
    abstract fun provideGlobalChannelsHandler(
        handler: GlobalChannelsController
    ): GlobalChannelHandler
}
