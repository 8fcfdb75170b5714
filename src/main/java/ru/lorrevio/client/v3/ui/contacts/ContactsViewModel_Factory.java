/*
 * Dagger factory that builds a ContactsViewModel from twelve dependencies: the contact and
 * contact-request repositories, the notice repository, mappers for promo state and for the contact
 * list, app settings, global screen events, Android resources, analytics, and the
 * TypedContactsLiveSocket and ContactLivePolling sources. The constructor and create only store
 * the twelve providers, and nothing is resolved until get. get reads each provider once and passes
 * the values to newInstance in the order of the ViewModel constructor's parameters.
 */
package ru.lorrevio.client.v3.ui.contacts;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.repository_module.contacts.ContactLivePolling;
import ru.lorrevio.client.repository_module.contacts.TypedContactsLiveSocket;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.interactors.ContactsPromoStateMapper;
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  /**
   * Each field holds a provider rather than a value, so a dependency is resolved only when get
   * runs.
   */
  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<ContactsPromoStateMapper> contactsPromoStateMapperProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public final Provider<ContactRequestRepository> contactRequestRepositoryProvider;

  /**
   * If this is wired to ContactListMapper_Factory, every get here receives a new mapper, because
   * that factory's get builds a new one each time.
   */
  public final Provider<ContactListMapper> contactListMapperProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider;

  /**
   * Android Resources is injected like any other dependency, so the view model does not need a
   * Context to reach resources.
   */
  public final Provider<Resources> resourcesProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * The live socket and the polling source are separate providers, so each one's lifetime follows
   * its own binding.
   */
  public final Provider<TypedContactsLiveSocket> typedContactsLiveSocketProvider;

  public final Provider<ContactLivePolling> contactLivePollingProvider;

  public ContactsViewModel_Factory(Provider<IContactRepository> contactRepositoryProvider,
      Provider<ContactsPromoStateMapper> contactsPromoStateMapperProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactRequestRepository> contactRequestRepositoryProvider,
      Provider<ContactListMapper> contactListMapperProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<TypedContactsLiveSocket> typedContactsLiveSocketProvider,
      Provider<ContactLivePolling> contactLivePollingProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.contactsPromoStateMapperProvider = contactsPromoStateMapperProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
    this.contactRequestRepositoryProvider = contactRequestRepositoryProvider;
    this.contactListMapperProvider = contactListMapperProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.globalScreenEventInteractorProvider = globalScreenEventInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.typedContactsLiveSocketProvider = typedContactsLiveSocketProvider;
    this.contactLivePollingProvider = contactLivePollingProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Builds a new view model on every call. The twelve provider reads happen in parameter order,
    // so a provider whose get has side effects sees the same sequence each time.
    return newInstance(contactRepositoryProvider.get(), contactsPromoStateMapperProvider.get(), uniNoticeRepositoryProvider.get(), canBlockInteractorProvider.get(), contactRequestRepositoryProvider.get(), contactListMapperProvider.get(), appSettingsGatewayProvider.get(), globalScreenEventInteractorProvider.get(), resourcesProvider.get(), analyticsControllerProvider.get(), typedContactsLiveSocketProvider.get(), contactLivePollingProvider.get());
  }

  /**
   * Returns a new factory on each call, because each factory holds its own set of providers.
   */
  public static ContactsViewModel_Factory create(
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ContactsPromoStateMapper> contactsPromoStateMapperProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactRequestRepository> contactRequestRepositoryProvider,
      Provider<ContactListMapper> contactListMapperProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<TypedContactsLiveSocket> typedContactsLiveSocketProvider,
      Provider<ContactLivePolling> contactLivePollingProvider) {
    return new ContactsViewModel_Factory(contactRepositoryProvider, contactsPromoStateMapperProvider, uniNoticeRepositoryProvider, canBlockInteractorProvider, contactRequestRepositoryProvider, contactListMapperProvider, appSettingsGatewayProvider, globalScreenEventInteractorProvider, resourcesProvider, analyticsControllerProvider, typedContactsLiveSocketProvider, contactLivePollingProvider);
  }

  /**
   * Builds the view model from values that are already resolved; the argument order must match the
   * ContactsViewModel constructor, which takes all twelve dependencies.
   */
  public static ContactsViewModel newInstance(IContactRepository contactRepository,
      ContactsPromoStateMapper contactsPromoStateMapper, UniNoticeRepository uniNoticeRepository,
      CanBlockInteractor canBlockInteractor, ContactRequestRepository contactRequestRepository,
      ContactListMapper contactListMapper, IAppSettingsGateway appSettingsGateway,
      GlobalScreenEventInteractor globalScreenEventInteractor, Resources resources,
      AnalyticsController analyticsController, TypedContactsLiveSocket typedContactsLiveSocket,
      ContactLivePolling contactLivePolling) {
    return new ContactsViewModel(contactRepository, contactsPromoStateMapper, uniNoticeRepository, canBlockInteractor, contactRequestRepository, contactListMapper, appSettingsGateway, globalScreenEventInteractor, resources, analyticsController, typedContactsLiveSocket, contactLivePolling);
  }
}
