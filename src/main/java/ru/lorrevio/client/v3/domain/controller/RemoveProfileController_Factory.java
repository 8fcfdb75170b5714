/*
 * Builds RemoveProfileController from an Api6 provider and a GraphQl provider. It does not use the
 * network calls manager that most of the other factories here pass on.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Factory for RemoveProfileController, which depends on Api6 and GraphQl. The singleton scope is only
 * metadata here, and get() does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoveProfileController_Factory implements Factory<RemoveProfileController> {
  public final Provider<Api6> apiProvider;

  public final Provider<GraphQl> graphQlProvider;

  /**
   * Only stores the two providers; neither is called until get().
   */
  public RemoveProfileController_Factory(Provider<Api6> apiProvider, Provider<GraphQl> graphQlProvider) {
    this.apiProvider = apiProvider;
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public RemoveProfileController get() {
    // Api6 is resolved before GraphQl, following the left-to-right evaluation of arguments; each
    // call makes a new controller.
    return newInstance(apiProvider.get(), graphQlProvider.get());
  }

  public static RemoveProfileController_Factory create(Provider<Api6> apiProvider, Provider<GraphQl> graphQlProvider) {
    return new RemoveProfileController_Factory(apiProvider, graphQlProvider);
  }

  /**
   * Parameter order matches the RemoveProfileController constructor: Api6 first, then GraphQl.
   */
  public static RemoveProfileController newInstance(Api6 api, GraphQl graphQl) {
    return new RemoveProfileController(api, graphQl);
  }
}
