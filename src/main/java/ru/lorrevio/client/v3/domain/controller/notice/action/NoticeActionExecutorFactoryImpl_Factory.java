/*
 * Constructs NoticeActionExecutorFactoryImpl objects from providers of UniNoticeActionInteractor,
 * SearchController, EncountersRepository and SearchRepository. get() resolves the four providers
 * in that order and hands the results to newInstance, which invokes the constructor. create() only
 * wraps the providers. Its ScopeMetadata carries no scope name, and each get() call returns a new
 * instance.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.encounters.EncountersRepository;
import ru.lorrevio.client.core_module.search.SearchRepository;
import ru.lorrevio.client.v3.domain.controller.SearchController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoticeActionExecutorFactoryImpl_Factory implements Factory<NoticeActionExecutorFactoryImpl> {
  public final Provider<UniNoticeActionInteractor> uniNoticeActionInteractorProvider;

  /**
   * SearchController and SearchRepository are separate dependencies, fetched from separate
   * providers.
   */
  public final Provider<SearchController> searchControllerProvider;

  public final Provider<EncountersRepository> encountersRepositoryProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public NoticeActionExecutorFactoryImpl_Factory(
      Provider<UniNoticeActionInteractor> uniNoticeActionInteractorProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.uniNoticeActionInteractorProvider = uniNoticeActionInteractorProvider;
    this.searchControllerProvider = searchControllerProvider;
    this.encountersRepositoryProvider = encountersRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public NoticeActionExecutorFactoryImpl get() {
    // The four provider calls run left to right before the constructor. If any throws, nothing is
    // constructed and the later providers are not asked.
    return newInstance(uniNoticeActionInteractorProvider.get(), searchControllerProvider.get(), encountersRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static NoticeActionExecutorFactoryImpl_Factory create(
      Provider<UniNoticeActionInteractor> uniNoticeActionInteractorProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    // Stores the providers as given; nothing is resolved until get().
    return new NoticeActionExecutorFactoryImpl_Factory(uniNoticeActionInteractorProvider, searchControllerProvider, encountersRepositoryProvider, searchRepositoryProvider);
  }

  public static NoticeActionExecutorFactoryImpl newInstance(
      UniNoticeActionInteractor uniNoticeActionInteractor,
      SearchController searchController, EncountersRepository encountersRepository,
      SearchRepository searchRepository) {
    // Arguments follow the constructor order: interactor, search controller, encounters
    // repository, search repository.
    return new NoticeActionExecutorFactoryImpl(uniNoticeActionInteractor, searchController, encountersRepository, searchRepository);
  }
}
