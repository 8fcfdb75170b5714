/*
 * Exposes v3 domain controllers and two comet classes under the network-source interfaces from
 * core_module. Code that needs a source injects the interface, and Dagger hands it the controller
 * behind it. Every binding is @Binds with @Singleton, so each interface resolves to one cached
 * object per component. Each parameter class needs its own binding, such as an @Inject
 * constructor, or the graph fails to compile.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.lorrevio.client.core_module.advertising.AdvertisingNetworkSource
import ru.lorrevio.client.core_module.auth.AuthorizationNetworkSource
import ru.lorrevio.client.core_module.auth.RegistrationNetworkSource
import ru.lorrevio.client.core_module.chat.ChatNetworkSource
import ru.lorrevio.client.core_module.chat.ChatSupportNetworkSource
import ru.lorrevio.client.core_module.comet.CometChannelDataNetworkSource
import ru.lorrevio.client.core_module.comet.CometChannelNameSource
import ru.lorrevio.client.core_module.profile.PlaceInSearchNetworkSource
import ru.lorrevio.client.core_module.push.PushNetworkSource
import ru.lorrevio.client.core_module.search.SearchResultNetworkSource
import ru.lorrevio.client.repository_module.comet.CometChannelNameProvider
import ru.lorrevio.client.repository_module.comet.CometChannelsController
import ru.lorrevio.client.v3.domain.controller.AdvertisingController
import ru.lorrevio.client.v3.domain.controller.AuthorizationController
import ru.lorrevio.client.v3.domain.controller.ChatController
import ru.lorrevio.client.v3.domain.controller.ChatSupportController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.PushController
import ru.lorrevio.client.v3.domain.controller.RegistrationController
import ru.lorrevio.client.v3.domain.controller.SearchController

@Module
abstract class NetworkModule {

    /**
     * The method name plays no part in the binding key. Consumers request the return type
     * SearchResultNetworkSource, with no qualifier, and receive the SearchController.
     */
    @Binds
    @Singleton
    abstract fun SearchResultNetworkSource(
        searchController: SearchController
    ): SearchResultNetworkSource

    /**
     * Place-in-search data is served by ProfileController, not SearchController. A change to this
     * source's behaviour belongs in the profile controller.
     */
    @Binds
    @Singleton
    abstract fun providePlaceInSearchNetworkSource(
        profileController: ProfileController
    ): PlaceInSearchNetworkSource

    /**
     * Both comet sources are backed by repository_module classes rather than v3 controllers: this
     * one and the data source below.
     */
    @Binds
    @Singleton
    abstract fun provideCometChannelNameSource(
        nameSource: CometChannelNameProvider
    ): CometChannelNameSource

    @Binds
    @Singleton
    abstract fun provideCometChannelDataNetworkSource(
        cometChannelsController: CometChannelsController
    ): CometChannelDataNetworkSource

    @Binds
    @Singleton
    abstract fun provideRegistrationNetworkSource(
        registrationController: RegistrationController
    ): RegistrationNetworkSource

    /**
     * Each controller bound here is its own key. A controller that also implements another
     * interface is only reachable through the types it is bound to in this module or elsewhere.
     */
    @Binds
    @Singleton
    abstract fun provideAuthNetworkSource(
        authController: AuthorizationController
    ): AuthorizationNetworkSource


    @Binds
    @Singleton
    abstract fun provideAdvertisingNetworkSource(
        advertisingController: AdvertisingController
    ): AdvertisingNetworkSource


    @Binds
    @Singleton
    abstract fun providePushNetworkSource(
        pushController: PushController
    ): PushNetworkSource

    @Binds
    @Singleton
    abstract fun provideChatSupportNetworkSource(
        controller: ChatSupportController
    ): ChatSupportNetworkSource

    @Binds
    @Singleton
    abstract fun provideChatNetworkSource(
        chatController: ChatController
    ): ChatNetworkSource
}
