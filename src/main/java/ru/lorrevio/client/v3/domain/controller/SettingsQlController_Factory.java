/*
 * Creates SettingsQlController from a GraphQl provider alone. get() resolves GraphQl and passes it
 * to newInstance, which builds a new controller on each call; the singleton scope is only recorded
 * as metadata.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.network_module.GraphQl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsQlController_Factory implements Factory<SettingsQlController> {
  public final Provider<GraphQl> graphQlProvider;

  public SettingsQlController_Factory(Provider<GraphQl> graphQlProvider) {
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public SettingsQlController get() {
    return newInstance(graphQlProvider.get());
  }

  public static SettingsQlController_Factory create(Provider<GraphQl> graphQlProvider) {
    return new SettingsQlController_Factory(graphQlProvider);
  }

  /**
   * Builds the controller directly when a GraphQl instance is already in hand.
   */
  public static SettingsQlController newInstance(GraphQl graphQl) {
    return new SettingsQlController(graphQl);
  }
}
