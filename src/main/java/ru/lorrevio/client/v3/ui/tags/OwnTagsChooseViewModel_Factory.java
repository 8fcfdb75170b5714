/*
 * Creates OwnTagsChooseViewModel objects for Dagger from a single Provider of the concrete
 * TagsRepositoryImpl class. get() resolves the repository and passes it to newInstance, so each
 * call yields a new view model.
 */
package ru.lorrevio.client.v3.ui.tags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.repository_module.tags.TagsRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OwnTagsChooseViewModel_Factory implements Factory<OwnTagsChooseViewModel> {
  public final Provider<TagsRepositoryImpl> tagsRepositoryProvider;

  public OwnTagsChooseViewModel_Factory(Provider<TagsRepositoryImpl> tagsRepositoryProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
  }

  @Override
  public OwnTagsChooseViewModel get() {
    // The dependency is the concrete TagsRepositoryImpl rather than an interface, so that exact
    // class must be provided for this factory to work.
    return newInstance(tagsRepositoryProvider.get());
  }

  public static OwnTagsChooseViewModel_Factory create(
      Provider<TagsRepositoryImpl> tagsRepositoryProvider) {
    return new OwnTagsChooseViewModel_Factory(tagsRepositoryProvider);
  }

  /**
   * This method builds the view model from a repository the caller already holds, without a
   * provider.
   */
  public static OwnTagsChooseViewModel newInstance(TagsRepositoryImpl tagsRepository) {
    return new OwnTagsChooseViewModel(tagsRepository);
  }
}
