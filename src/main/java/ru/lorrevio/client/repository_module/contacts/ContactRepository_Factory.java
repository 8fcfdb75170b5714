/*
 * Supplies ContactRepository objects to Dagger. Six providers, fixed at construction, feed get(),
 * which pulls one value from each and passes them through newInstance into the ContactRepository
 * constructor. The factory holds no built instance and records no scope, so repeated get() calls
 * return distinct repositories.
 */
package ru.lorrevio.client.repository_module.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.db_module.contacts.ContactsDao;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactRepository_Factory implements Factory<ContactRepository> {
  /**
   * Provider fields are public and final: callers may read them, but the set of sources a factory
   * uses cannot change after construction.
   */
  public final Provider<SessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<ContactsDao> contactsDaoProvider;

  public final Provider<GraphQl> graphQlProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public ContactRepository_Factory(Provider<SessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<ContactsDao> contactsDaoProvider, Provider<GraphQl> graphQlProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider) {
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.contactsDaoProvider = contactsDaoProvider;
    this.graphQlProvider = graphQlProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
  }

  @Override
  public ContactRepository get() {
    // Provider calls follow the argument list: session settings, DAO, GraphQl, account gateway,
    // analytics, then the block interactor; an exception from any one stops the build and skips
    // those after it.
    return newInstance(sessionSettingsGatewayProvider.get(), contactsDaoProvider.get(), graphQlProvider.get(), accountGatewayProvider.get(), analyticsManagerProvider.get(), canBlockInteractorProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the six providers unchanged.
   */
  public static ContactRepository_Factory create(
      Provider<SessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<ContactsDao> contactsDaoProvider, Provider<GraphQl> graphQlProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider) {
    return new ContactRepository_Factory(sessionSettingsGatewayProvider, contactsDaoProvider, graphQlProvider, accountGatewayProvider, analyticsManagerProvider, canBlockInteractorProvider);
  }

  /**
   * Used by get() and usable on its own when the six dependencies are already at hand; arguments
   * reach the constructor in the same positions, so a reordered constructor needs this call
   * changed too.
   */
  public static ContactRepository newInstance(
      SessionSettingsGateway sessionSettingsGateway, ContactsDao contactsDao, GraphQl graphQl,
      IAccountGateway accountGateway, AnalyticsManager analyticsManager,
      CanBlockInteractor canBlockInteractor) {
    return new ContactRepository(sessionSettingsGateway, contactsDao, graphQl, accountGateway, analyticsManager, canBlockInteractor);
  }
}
