/*
 * Builds CanBlockInteractor objects through Dagger's Factory interface. get() takes a
 * CanBlockRepository from the stored provider and hands it to newInstance, which calls the
 * constructor. No scope is recorded in the annotations, so this class keeps no instance between
 * calls.
 */
package ru.lorrevio.client.v3.domain.interactors.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.repository_module.profile.CanBlockRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CanBlockInteractor_Factory implements Factory<CanBlockInteractor> {
  public final Provider<CanBlockRepository> repositoryProvider;

  public CanBlockInteractor_Factory(Provider<CanBlockRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CanBlockInteractor get() {
    // The provider is asked again on each call, so the repository is resolved when the interactor
    // is built, not when the factory is made.
    return newInstance(repositoryProvider.get());
  }

  public static CanBlockInteractor_Factory create(
      Provider<CanBlockRepository> repositoryProvider) {
    return new CanBlockInteractor_Factory(repositoryProvider);
  }

  public static CanBlockInteractor newInstance(CanBlockRepository repository) {
    return new CanBlockInteractor(repository);
  }
}
