/*
 * Creates TagsChooseViewModel objects for Dagger from one Provider of TagsRepositoryImpl. get()
 * resolves the repository and hands it to newInstance, so every call builds a new view model.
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
public final class TagsChooseViewModel_Factory implements Factory<TagsChooseViewModel> {
  public final Provider<TagsRepositoryImpl> tagsRepositoryProvider;

  public TagsChooseViewModel_Factory(Provider<TagsRepositoryImpl> tagsRepositoryProvider) {
    this.tagsRepositoryProvider = tagsRepositoryProvider;
  }

  @Override
  public TagsChooseViewModel get() {
    // The repository is fetched on every call; whether calls share one repository depends on how
    // TagsRepositoryImpl is bound.
    return newInstance(tagsRepositoryProvider.get());
  }

  public static TagsChooseViewModel_Factory create(
      Provider<TagsRepositoryImpl> tagsRepositoryProvider) {
    return new TagsChooseViewModel_Factory(tagsRepositoryProvider);
  }

  /**
   * This method constructs the view model directly for callers that already hold a repository,
   * skipping the provider.
   */
  public static TagsChooseViewModel newInstance(TagsRepositoryImpl tagsRepository) {
    return new TagsChooseViewModel(tagsRepository);
  }
}
