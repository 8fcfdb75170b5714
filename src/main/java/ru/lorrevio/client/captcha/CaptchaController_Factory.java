/*
 * Dagger factory for CaptchaController: create() wraps the Api6 and Scopes providers, and each
 * get() resolves both, in that order, and passes them to newInstance, which constructs the
 * controller.
 */
package ru.lorrevio.client.captcha;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Records Singleton scope for the component, but this class keeps no instance itself, so any reuse
 * depends on how the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CaptchaController_Factory implements Factory<CaptchaController> {
  public final Provider<Api6> apiProvider;

  public final Provider<Scopes> scopesProvider;

  public CaptchaController_Factory(Provider<Api6> apiProvider, Provider<Scopes> scopesProvider) {
    this.apiProvider = apiProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public CaptchaController get() {
    // Each call constructs a new controller, and both dependencies are fetched again from their
    // providers.
    return newInstance(apiProvider.get(), scopesProvider.get());
  }

  public static CaptchaController_Factory create(Provider<Api6> apiProvider,
      Provider<Scopes> scopesProvider) {
    return new CaptchaController_Factory(apiProvider, scopesProvider);
  }

  /**
   * Arguments reach the constructor in the same order as in get(): the API first, then the scopes.
   */
  public static CaptchaController newInstance(Api6 api, Scopes scopes) {
    return new CaptchaController(api, scopes);
  }
}
