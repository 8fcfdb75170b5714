/*
 * Supplies GetEncountersFiltersInteractor objects built from four providers: an encounters
 * repository, an account gateway, an AntiGayInteractor and an Android Context. The constructor or
 * create stores the providers. get() then resolves all four on each call and passes them to
 * newInstance, which calls the interactor's constructor.
 */
package ru.lorrevio.client.v3.ui.filtersencounters;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.encounters.EncountersRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEncountersFiltersInteractor_Factory implements Factory<GetEncountersFiltersInteractor> {
  public final Provider<EncountersRepository> repositoryProvider;

  public final Provider<IAccountGateway> gatewayProvider;

  public final Provider<AntiGayInteractor> antiGayInteractorProvider;

  public final Provider<Context> contextProvider;

  public GetEncountersFiltersInteractor_Factory(
      Provider<EncountersRepository> repositoryProvider,
      Provider<IAccountGateway> gatewayProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.antiGayInteractorProvider = antiGayInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetEncountersFiltersInteractor get() {
    // Providers are resolved left to right (repository, gateway, AntiGayInteractor, context), each
    // once per call, and a new interactor comes back every time.
    return newInstance(repositoryProvider.get(), gatewayProvider.get(), antiGayInteractorProvider.get(), contextProvider.get());
  }

  /**
   * This static shortcut is equal to the constructor, so callers can build the factory without
   * naming its class in a new expression.
   */
  public static GetEncountersFiltersInteractor_Factory create(
      Provider<EncountersRepository> repositoryProvider,
      Provider<IAccountGateway> gatewayProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider, Provider<Context> contextProvider) {
    return new GetEncountersFiltersInteractor_Factory(repositoryProvider, gatewayProvider, antiGayInteractorProvider, contextProvider);
  }

  /**
   * Argument order mirrors the interactor constructor. The four types differ, so a misordered call
   * fails to compile rather than mixing dependencies.
   */
  public static GetEncountersFiltersInteractor newInstance(EncountersRepository repository,
      IAccountGateway gateway, AntiGayInteractor antiGayInteractor, Context context) {
    return new GetEncountersFiltersInteractor(repository, gateway, antiGayInteractor, context);
  }
}
