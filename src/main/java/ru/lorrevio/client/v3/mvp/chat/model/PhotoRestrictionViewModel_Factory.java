/*
 * Dagger factory for PhotoRestrictionViewModel, built from one ChatRepository. get() requests the
 * repository from the stored provider on each call and passes it to newInstance, which runs the
 * constructor. The binding is unscoped and nothing is cached, so every get() returns a new view
 * model.
 */
package ru.lorrevio.client.v3.mvp.chat.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.chat.ChatRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoRestrictionViewModel_Factory implements Factory<PhotoRestrictionViewModel> {
  public final Provider<ChatRepository> repositoryProvider;

  public PhotoRestrictionViewModel_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoRestrictionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  // Only stores the provider. The repository is not requested until get() is called.
  public static PhotoRestrictionViewModel_Factory create(
      Provider<ChatRepository> repositoryProvider) {
    return new PhotoRestrictionViewModel_Factory(repositoryProvider);
  }

  public static PhotoRestrictionViewModel newInstance(ChatRepository repository) {
    return new PhotoRestrictionViewModel(repository);
  }
}
