/*
 * Supplies AccountEventsCardsMapper objects to Dagger, each built from an IAccountGateway and an
 * Android Resources instance taken from stored providers. create() wraps the providers, and get()
 * resolves both on each call and forwards them through newInstance to the constructor.
 */
package ru.lorrevio.client.v3.mvp.event.model;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountEventsCardsMapper_Factory implements Factory<AccountEventsCardsMapper> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  /**
   * Provider of android.content.res.Resources, so the graph must bind a Resources instance for
   * get() to succeed.
   */
  public final Provider<Resources> resourcesProvider;

  public AccountEventsCardsMapper_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<Resources> resourcesProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountEventsCardsMapper get() {
    return newInstance(accountGatewayProvider.get(), resourcesProvider.get());
  }

  public static AccountEventsCardsMapper_Factory create(
      Provider<IAccountGateway> accountGatewayProvider, Provider<Resources> resourcesProvider) {
    return new AccountEventsCardsMapper_Factory(accountGatewayProvider, resourcesProvider);
  }

  /**
   * Gateway comes first and resources second, matching the mapper constructor. get() depends on
   * that same order.
   */
  public static AccountEventsCardsMapper newInstance(IAccountGateway accountGateway, Resources resources) {
    return new AccountEventsCardsMapper(accountGateway, resources);
  }
}
