/*
 * Supplies GetSearchFiltersInteractor objects from five providers: a search repository, an
 * AntiGayInteractor, an account gateway, an app settings gateway and an Android Context. The
 * providers are captured once, by the constructor or by create. get() resolves every one of them
 * anew and delegates to newInstance, which runs the interactor constructor.
 */
package ru.lorrevio.client.v3.ui.filterssearch;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.search.SearchRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchFiltersInteractor_Factory implements Factory<GetSearchFiltersInteractor> {
  public final Provider<SearchRepository> repositoryProvider;

  public final Provider<AntiGayInteractor> antiGayInteractorProvider;

  public final Provider<IAccountGateway> gatewayProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<Context> contextProvider;

  /**
   * The parameter order here differs from the encounters interactor factory, because it places
   * AntiGayInteractor before the account gateway. Callers must follow this signature, not the
   * other one.
   */
  public GetSearchFiltersInteractor_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<IAccountGateway> gatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.antiGayInteractorProvider = antiGayInteractorProvider;
    this.gatewayProvider = gatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSearchFiltersInteractor get() {
    // Each invocation makes five get() calls, in declaration order. Nothing is cached, so two
    // calls yield two separate interactors unless the providers themselves return shared objects.
    return newInstance(repositoryProvider.get(), antiGayInteractorProvider.get(), gatewayProvider.get(), appSettingsGatewayProvider.get(), contextProvider.get());
  }

  public static GetSearchFiltersInteractor_Factory create(
      Provider<SearchRepository> repositoryProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<IAccountGateway> gatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<Context> contextProvider) {
    return new GetSearchFiltersInteractor_Factory(repositoryProvider, antiGayInteractorProvider, gatewayProvider, appSettingsGatewayProvider, contextProvider);
  }

  /**
   * Callers holding ready dependencies can construct the interactor here without wrapping them in
   * providers.
   */
  public static GetSearchFiltersInteractor newInstance(SearchRepository repository,
      AntiGayInteractor antiGayInteractor, IAccountGateway gateway,
      IAppSettingsGateway appSettingsGateway, Context context) {
    return new GetSearchFiltersInteractor(repository, antiGayInteractor, gateway, appSettingsGateway, context);
  }
}
