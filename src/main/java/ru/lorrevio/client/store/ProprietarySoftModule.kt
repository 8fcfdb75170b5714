/*
 * Tells Dagger which concrete classes to use for analytics, billing, calls, location, updates, ads
 * and marketplace information, so code that injects the interface types gets these
 * implementations. Every method is an abstract @Binds, so Dagger never calls them and only
 * forwards a request for the return type to the parameter type's own injection. Bindings marked
 * @Singleton share one instance per scoped component. The others are resolved again on each
 * request unless the implementation class carries its own scope. CaptchaViewModel is added to a
 * map of ViewModels rather than bound to a type.
 */
package ru.lorrevio.client.store

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import ru.lorrevio.client.analytics.AdvertiseIdControllerImpl
import ru.lorrevio.client.analytics.AnalyticsEndpointsFactoryImpl
import ru.lorrevio.client.analytics.firebase.FirebaseTracer
import ru.lorrevio.client.auth.ClearSocialSessionsControllerImpl
import ru.lorrevio.client.billing.GooglePlayBillingRepository
import ru.lorrevio.client.billing.GooglePlayBillingRepositoryImpl
import ru.lorrevio.client.billing.PaymentsRepositoryImpl
import ru.lorrevio.client.billing.SynchronizeSubscriptionsInteractorImpl
import ru.lorrevio.client.call.CallInteractor
import ru.lorrevio.client.call.ICallInteractor
import ru.lorrevio.client.call.conversation.ConversationHolder
import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.captcha.CaptchaViewModel
import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.location.CompatableLocationSettingsChecker
import ru.lorrevio.client.location.CompatableLocationUpdater
import ru.lorrevio.client.performance.AppPerformanceMonitorImpl
import ru.lorrevio.client.sales.GooglePlayPaymentFabric
import ru.lorrevio.client.update.AppUpdateInteractorImpl
import ru.lorrevio.client.v2.analytics.AdvertiseIdController
import ru.lorrevio.client.v2.analytics.AnalyticsEndpointsFactory
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.billing.PaymentsRepository
import ru.lorrevio.client.v2.billing.SynchronizeSubscriptionsInteractor
import ru.lorrevio.client.v2.controlles.login.ClearSocialSessionsController
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactoryImpl
import ru.lorrevio.client.v2.injection.scope.ViewModelKey
import ru.lorrevio.client.v3.domain.controller.update.AppUpdateInteractor
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater
import ru.lorrevio.client.v3.domain.usecase.social.SocialPhotoEndpointsProvider
import ru.lorrevio.client.v3.domain.usecase.social.SocialPhotoEndpointsProviderImpl
import ru.lorrevio.client.v3.ui.sales.BaseFormInflater
import ru.lorrevio.client.v3.ui.sales.IFormInflater

@Module
abstract class ProprietarySoftModule {

    @Binds
    @Singleton
    abstract fun provideAnalyticsEndpointFactory(instance: AnalyticsEndpointsFactoryImpl): AnalyticsEndpointsFactory

    /**
     * Unscoped: each injection of ICallInteractor gets whatever CallInteractor's own injection
     * yields, which is a new object unless that class is scoped.
     */
    @Binds
    abstract fun provideCallInteractor(instance: CallInteractor): ICallInteractor

    @Binds
    @Singleton
    abstract fun providePerformanceTracer(instance: FirebaseTracer): IPerformanceTracer

    @Binds
    @Singleton
    abstract fun providePaymentFabric(instance: GooglePlayPaymentFabric): IPaymentProviderFabric

    @Binds
    @Singleton
    abstract fun provideGooglePlayBillingRepo(instance: GooglePlayBillingRepositoryImpl): GooglePlayBillingRepository

    @Binds
    @Singleton
    abstract fun provideClearSocialSessionsController(instance: ClearSocialSessionsControllerImpl): ClearSocialSessionsController

    @Binds
    @Singleton
    abstract fun provideSocialEndpointProvider(instance: SocialPhotoEndpointsProviderImpl): SocialPhotoEndpointsProvider

    /**
     * Unscoped, so if ConversationHolder is not scoped itself, two classes that inject
     * CurrentConversation hold separate instances and do not see each other's state.
     */
    @Binds
    abstract fun provideCurrentConversation(instance: ConversationHolder): CurrentConversation

    @Binds
    abstract fun provideAppPerformanceMonitor(instance: AppPerformanceMonitorImpl): IAppPerformanceMonitor

    @Binds
    @Singleton
    abstract fun provideNativeFormInflater(instance: BaseFormInflater): IFormInflater

    @Binds
    abstract fun adsNativeUiFactory(adsNativeUiFactory: AdsNativeUiFactoryImpl): AdsNativeUiFactory

    @Binds
    @Singleton
    abstract fun providePaymentsRepo(repo: PaymentsRepositoryImpl): PaymentsRepository

    @Binds
    @Singleton
    abstract fun provideSynchronizeSubscriptionsInteractor(instance: SynchronizeSubscriptionsInteractorImpl): SynchronizeSubscriptionsInteractor

    @Binds
    @Singleton
    internal abstract fun appUpdateInteractor(interactor: AppUpdateInteractorImpl): AppUpdateInteractor

    @Binds
    @Singleton
    abstract fun provideProprietarySoftInformation(instance: ProprietarySoftInformationImpl): ProprietarySoftInformation

    @Binds
    @Singleton
    abstract fun provideAdvertiseIdController(instance: AdvertiseIdControllerImpl): AdvertiseIdController

    @Binds
    @Singleton
    abstract fun provideLocationSettingsChecker(instance: CompatableLocationSettingsChecker): ILocationSettingsChecker

    /**
     * The settings checker is shared while ILocationUpdater is unscoped; swapping either class
     * here changes the location source for everything that injects these interfaces.
     */
    @Binds
    abstract fun provideLocationUpdater(instance: CompatableLocationUpdater): ILocationUpdater

    /**
     * Adds CaptchaViewModel to the ViewModel map multibinding under its class key; a factory
     * looking up that key gets this binding, and removing it leaves no entry for CaptchaViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CaptchaViewModel::class)
    abstract fun bindCaptchaViewModel(viewModel: CaptchaViewModel): ViewModel
}
