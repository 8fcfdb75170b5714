/*
 * Connects repository interfaces, mostly from core_module, to implementations in repository_module
 * and data.promo, so that domain and UI code depend only on interface types. Every method is
 * @Binds with @Singleton. Dagger never calls these methods; it reads them to generate code that
 * caches one instance per binding for the component's lifetime. Any in-memory state a repository
 * keeps lives that long too. A key may be bound only once across the component's modules, so a
 * second binding for any of these return types fails the build as a duplicate.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.advertising.AdvertisingRepository
import ru.lorrevio.client.core_module.analytics.AnalyticsRepository
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.core_module.call.CallsAccessTokenRepository
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.core_module.chat.ChatSupportRepository
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.comet.CometChannelInfoRepository
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.event.AccountEventRepository
import ru.lorrevio.client.core_module.liveness.LivenessRepository
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.core_module.push.PushRepository
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.core_module.search.SearchResultRepository
import ru.lorrevio.client.core_module.sharing.SharedContactRepository
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.data.promo.PromotionRepository
import ru.lorrevio.client.repository_module.account.AccountRepositoryImpl
import ru.lorrevio.client.repository_module.advertising.AdvertisingRepositoryImpl
import ru.lorrevio.client.repository_module.analytics.AnalyticsRepositoryImpl
import ru.lorrevio.client.repository_module.auth.AuthorizeRepositoryImpl
import ru.lorrevio.client.repository_module.call.CallsAccessTokenRepositoryImpl
import ru.lorrevio.client.repository_module.chat.ChatRepositoryImpl
import ru.lorrevio.client.repository_module.chat.ChatSupportRepositoryImpl
import ru.lorrevio.client.repository_module.comet.CometChannelInfoRepositoryImpl
import ru.lorrevio.client.repository_module.comet.CometLiveDataBinder
import ru.lorrevio.client.repository_module.comet.CometLiveDataProvider
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.repository_module.contacts.request.ContactRequestRepositoryImpl
import ru.lorrevio.client.repository_module.edna.EdnaRepositoryImpl
import ru.lorrevio.client.repository_module.encounters.EncountersRepositoryImpl
import ru.lorrevio.client.repository_module.event.AccountEventRepositoryImpl
import ru.lorrevio.client.repository_module.liveness.LivenessRepositoryImpl
import ru.lorrevio.client.repository_module.notice.UniNoticeRepositoryImpl
import ru.lorrevio.client.repository_module.profile.ProfileRepositoryImpl
import ru.lorrevio.client.repository_module.promocode.PromoCodeRepositoryImpl
import ru.lorrevio.client.repository_module.push.PushNotificationStateProvider
import ru.lorrevio.client.repository_module.push.PushNotificationStateProviderImpl
import ru.lorrevio.client.repository_module.push.PushRepositoryImpl
import ru.lorrevio.client.repository_module.registration.RegistrationRepositoryImpl
import ru.lorrevio.client.repository_module.sales.OrderRepository
import ru.lorrevio.client.repository_module.sales.OrderRepositoryImpl
import ru.lorrevio.client.repository_module.search.SearchRepositoryImpl
import ru.lorrevio.client.repository_module.search.SearchResultRepositoryImpl
import ru.lorrevio.client.repository_module.sharing.SharedContactRepositoryImpl

@Module
abstract class RepoModule {
    @Binds
    @Singleton
    abstract fun provideContactRepo(repo: ContactRepository): IContactRepository

    @Binds
    @Singleton
    abstract fun provideAuthRepo(repo: AuthorizeRepositoryImpl): AuthorizeRepository

    /**
     * Chat and support chat are separate keys backed by separate classes, so each holds its own
     * cached instance.
     */
    @Binds
    @Singleton
    abstract fun provideChatRepo(repo: ChatRepositoryImpl): ChatRepository

    @Binds
    @Singleton
    abstract fun provideSupportChatRepo(repo: ChatSupportRepositoryImpl): ChatSupportRepository


    /**
     * Comet channel info, the data provider and the data binder are three bindings.
     * CometLiveDataProvider and CometLiveDataBinder are distinct classes, so the provider and
     * binder interfaces resolve to two different objects.
     */
    @Binds
    @Singleton
    abstract fun provideCometChannelInfoRepository(repo: CometChannelInfoRepositoryImpl): CometChannelInfoRepository

    @Binds
    @Singleton
    abstract fun provideCometChannelDataProvider(
        binder: CometLiveDataProvider
    ): CometChannelDataProvider

    @Binds
    @Singleton
    abstract fun provideCometChannelDataBinder(
        binder: CometLiveDataBinder
    ): CometChannelDataBinder

    @Binds
    @Singleton
    abstract fun provideSearchRepo(repo: SearchRepositoryImpl): SearchRepository

    @Binds
    @Singleton
    abstract fun provideSearchResultRepo(repo: SearchResultRepositoryImpl): SearchResultRepository

    @Binds
    @Singleton
    abstract fun provideContactRequestRepo(repo: ContactRequestRepositoryImpl): ContactRequestRepository

    /**
     * Both the interface and the implementation for orders come from repository_module.sales.
     * Callers of OrderRepository therefore depend on that package rather than on core_module.
     */
    @Binds
    @Singleton
    abstract fun provideOrderRepo(repo: OrderRepositoryImpl): OrderRepository

    @Binds
    @Singleton
    abstract fun provideProfileRepo(repo: ProfileRepositoryImpl): ProfileRepository

    @Binds
    @Singleton
    abstract fun provideAdvertisingRepo(repo: AdvertisingRepositoryImpl): AdvertisingRepository

    @Binds
    @Singleton
    abstract fun provideEdnaRepository(repo: EdnaRepositoryImpl): EdnaRepository

    @Binds
    @Singleton
    internal abstract fun provideAccountRepository(repo: AccountRepositoryImpl): AccountRepository

    @Binds
    @Singleton
    abstract fun provideAccountEventRepository(repo: AccountEventRepositoryImpl): AccountEventRepository

    /**
     * The parameter type PromotionRepository is the class that gets injected. Consumers must ask
     * for IPromotionRepository, the key declared here.
     */
    @Binds
    @Singleton
    abstract fun providePromotionRepository(repo: PromotionRepository): IPromotionRepository

    @Binds
    @Singleton
    abstract fun providePromoCodeRepository(repo: PromoCodeRepositoryImpl): PromoCodeRepository

    @Binds
    @Singleton
    abstract fun provideAnalyticsRepository(repo: AnalyticsRepositoryImpl): AnalyticsRepository

    @Binds
    @Singleton
    abstract fun provideCallsAccessToken(repo: CallsAccessTokenRepositoryImpl): CallsAccessTokenRepository

    @Binds
    @Singleton
    internal abstract fun provideLivenessRepository(repo: LivenessRepositoryImpl): LivenessRepository

    /**
     * Registration, push and encounters repositories follow the same pattern: a core_module
     * interface bound to its repository_module Impl class.
     */
    @Binds
    @Singleton
    abstract fun provideRegistrationRepository(
        repo: RegistrationRepositoryImpl
    ): RegistrationRepository

    @Binds
    @Singleton
    abstract fun providePushRepository(
        repo: PushRepositoryImpl
    ): PushRepository

    @Binds
    @Singleton
    abstract fun provideEncountersRepository(
        repo: EncountersRepositoryImpl
    ): EncountersRepository

    /**
     * Here, as with orders, the interface and the implementation both come from
     * repository_module.push instead of core_module.
     */
    @Binds
    @Singleton
    abstract fun providePushNotificationStateProvider(
        provider: PushNotificationStateProviderImpl
    ): PushNotificationStateProvider

    @Binds
    @Singleton
    abstract fun provideSharedContactRepository(
        repo: SharedContactRepositoryImpl
    ): SharedContactRepository

    /**
     * The notice repository is scoped like the rest, so every notice component that injects
     * UniNoticeRepository shares one instance.
     */
    @Binds
    @Singleton
    abstract fun provideUniNoticeRepository(
        repo: UniNoticeRepositoryImpl
    ): UniNoticeRepository
}
