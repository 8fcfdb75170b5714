/*
 * Builds EncountersFiltersViewModel objects from a repository provider and an interactor provider
 * that are stored at construction.
 */
package ru.lorrevio.client.v3.ui.filtersencounters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.encounters.EncountersRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EncountersFiltersViewModel_Factory implements Factory<EncountersFiltersViewModel> {
  public final Provider<EncountersRepository> repositoryProvider;

  public final Provider<GetEncountersFiltersInteractor> interactorProvider;

  public EncountersFiltersViewModel_Factory(Provider<EncountersRepository> repositoryProvider,
      Provider<GetEncountersFiltersInteractor> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EncountersFiltersViewModel get() {
    // Every get() asks both providers again and constructs a new view model. Nothing is cached
    // here, so any reuse depends on the providers passed in.
    return newInstance(repositoryProvider.get(), interactorProvider.get());
  }

  public static EncountersFiltersViewModel_Factory create(
      Provider<EncountersRepository> repositoryProvider,
      Provider<GetEncountersFiltersInteractor> interactorProvider) {
    return new EncountersFiltersViewModel_Factory(repositoryProvider, interactorProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without providers.
   * get() also routes through this method, so construction stays in one place.
   */
  public static EncountersFiltersViewModel newInstance(EncountersRepository repository,
      GetEncountersFiltersInteractor interactor) {
    return new EncountersFiltersViewModel(repository, interactor);
  }
}
