/*
 * Supplies SearchFilterViewModel objects from five providers: a GetSearchFiltersInteractor, a
 * search repository, an account gateway, an AntiGayInteractor and a CheckFilterAccessInteractor.
 * The constructor or create stores the providers. Each get() resolves them all and passes the
 * results to newInstance, which calls the view model constructor and returns the new object.
 */
package ru.lorrevio.client.v3.ui.filterssearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.search.SearchRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;
import ru.lorrevio.client.v3.domain.interactors.CheckFilterAccessInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchFilterViewModel_Factory implements Factory<SearchFilterViewModel> {
  /**
   * A GetSearchFiltersInteractor_Factory fits here, since it implements Factory for that type. In
   * that case each view model gets a freshly built interactor.
   */
  public final Provider<GetSearchFiltersInteractor> getSearchFiltersInteractorProvider;

  public final Provider<SearchRepository> repositoryProvider;

  public final Provider<IAccountGateway> gatewayProvider;

  public final Provider<AntiGayInteractor> antiGayInteractorProvider;

  public final Provider<CheckFilterAccessInteractor> checkFilterAccessInteractorProvider;

  public SearchFilterViewModel_Factory(
      Provider<GetSearchFiltersInteractor> getSearchFiltersInteractorProvider,
      Provider<SearchRepository> repositoryProvider, Provider<IAccountGateway> gatewayProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<CheckFilterAccessInteractor> checkFilterAccessInteractorProvider) {
    this.getSearchFiltersInteractorProvider = getSearchFiltersInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.antiGayInteractorProvider = antiGayInteractorProvider;
    this.checkFilterAccessInteractorProvider = checkFilterAccessInteractorProvider;
  }

  @Override
  public SearchFilterViewModel get() {
    // Resolution order is interactor, repository, gateway, AntiGayInteractor, then the
    // filter-access interactor. A provider that throws stops construction before the view model
    // exists.
    return newInstance(getSearchFiltersInteractorProvider.get(), repositoryProvider.get(), gatewayProvider.get(), antiGayInteractorProvider.get(), checkFilterAccessInteractorProvider.get());
  }

  public static SearchFilterViewModel_Factory create(
      Provider<GetSearchFiltersInteractor> getSearchFiltersInteractorProvider,
      Provider<SearchRepository> repositoryProvider, Provider<IAccountGateway> gatewayProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<CheckFilterAccessInteractor> checkFilterAccessInteractorProvider) {
    return new SearchFilterViewModel_Factory(getSearchFiltersInteractorProvider, repositoryProvider, gatewayProvider, antiGayInteractorProvider, checkFilterAccessInteractorProvider);
  }

  /**
   * The five dependency types are distinct, so any swapped arguments cause a compile error. The
   * new view model is returned with no further setup.
   */
  public static SearchFilterViewModel newInstance(
      GetSearchFiltersInteractor getSearchFiltersInteractor, SearchRepository repository,
      IAccountGateway gateway, AntiGayInteractor antiGayInteractor,
      CheckFilterAccessInteractor checkFilterAccessInteractor) {
    return new SearchFilterViewModel(getSearchFiltersInteractor, repository, gateway, antiGayInteractor, checkFilterAccessInteractor);
  }
}
