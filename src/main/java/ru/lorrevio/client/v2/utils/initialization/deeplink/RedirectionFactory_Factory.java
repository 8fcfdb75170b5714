/*
 * Dagger factory for RedirectionFactory that holds one provider for each constructor argument,
 * nine in all. create only wraps the providers in a new factory. newRedirectionFactory calls the
 * constructor with values that are already resolved. get resolves every provider in turn and hands
 * the results to newRedirectionFactory, so each call builds a new RedirectionFactory. Whether the
 * dependencies themselves are shared between calls depends on how their providers are scoped.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.search.SearchRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.PasswordController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.interactors.promocode.PromoCodeInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RedirectionFactory_Factory implements Factory<RedirectionFactory> {
  /**
   * Every provider field is final and set once in the constructor, so a factory keeps the same
   * providers for its whole life.
   */
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<ProfileController> profileControllerProvider;

  public final Provider<PasswordController> passwordControllerProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<PromoCodeInteractor> promoCodeInteractorProvider;

  public final Provider<MobileVipRepository> mobileVipRepositoryProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  /**
   * The constructor only stores the providers and never calls them, so no dependency is resolved
   * until get runs.
   */
  public RedirectionFactory_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<PasswordController> passwordControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<PromoCodeInteractor> promoCodeInteractorProvider,
      Provider<MobileVipRepository> mobileVipRepositoryProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.passwordControllerProvider = passwordControllerProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.promoCodeInteractorProvider = promoCodeInteractorProvider;
    this.mobileVipRepositoryProvider = mobileVipRepositoryProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
  }

  /**
   * Static entry point that forwards the nine providers unchanged to the constructor in the same
   * order.
   */
  public static RedirectionFactory_Factory create(
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<PasswordController> passwordControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<PromoCodeInteractor> promoCodeInteractorProvider,
      Provider<MobileVipRepository> mobileVipRepositoryProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    return new RedirectionFactory_Factory(accountGatewayProvider, searchRepositoryProvider, profileControllerProvider, passwordControllerProvider, uniNoticeRepositoryProvider, promoCodeInteractorProvider, mobileVipRepositoryProvider, api6Provider, scopesProvider);
  }

  /**
   * Direct construction path for callers that already hold every dependency and need no providers.
   */
  public static RedirectionFactory newRedirectionFactory(IAccountGateway accountGateway,
      SearchRepository searchRepository, ProfileController profileController,
      PasswordController passwordController, UniNoticeRepository uniNoticeRepository,
      PromoCodeInteractor promoCodeInteractor, MobileVipRepository mobileVipRepository, Api6 api6,
      Scopes scopes) {
    // The nine arguments all have distinct types, so a change in the RedirectionFactory
    // constructor's parameter order shows up here as a compile error.
    return new RedirectionFactory(accountGateway, searchRepository, profileController, passwordController, uniNoticeRepository, promoCodeInteractor, mobileVipRepository, api6, scopes);
  }

  @Override
  public RedirectionFactory get() {
    // The providers are resolved left to right on every call, from the account gateway to scopes.
    // If any provider throws, that exception propagates and no RedirectionFactory is created.
    return newRedirectionFactory(accountGatewayProvider.get(), searchRepositoryProvider.get(), profileControllerProvider.get(), passwordControllerProvider.get(), uniNoticeRepositoryProvider.get(), promoCodeInteractorProvider.get(), mobileVipRepositoryProvider.get(), api6Provider.get(), scopesProvider.get());
  }
}
