/*
 * Creates EdnaViewModel instances from an EdnaRepository provider. create wraps the provider in a
 * factory, and get() resolves a repository and passes it to newInstance, which calls the
 * constructor.
 */
package ru.lorrevio.client.v3.ui.edna;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.edna.EdnaRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class EdnaViewModel_Factory implements Factory<EdnaViewModel> {
  public final Provider<EdnaRepository> repositoryProvider;

  public EdnaViewModel_Factory(Provider<EdnaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EdnaViewModel get() {
    // No instance is cached, so each call builds a new view model. Each call also asks the
    // provider for a repository again.
    return newInstance(repositoryProvider.get());
  }

  public static EdnaViewModel_Factory create(Provider<EdnaRepository> repositoryProvider) {
    return new EdnaViewModel_Factory(repositoryProvider);
  }

  public static EdnaViewModel newInstance(EdnaRepository repository) {
    return new EdnaViewModel(repository);
  }
}
