/*
 * Builds MyAlbumViewModel instances from three providers fixed at construction: a notice
 * repository, a photo album controller and an account gateway. get() takes one value from each
 * provider and hands them to newInstance, which calls the view model constructor. create wraps a
 * set of providers in a new factory, and newInstance builds a view model from ready values without
 * any providers.
 */
package ru.lorrevio.client.v3.ui.album;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyAlbumViewModel_Factory implements Factory<MyAlbumViewModel> {
  public final Provider<UniNoticeRepository> noticeRepositoryProvider;

  public final Provider<PhotoAlbumController> photoAlbumControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public MyAlbumViewModel_Factory(Provider<UniNoticeRepository> noticeRepositoryProvider,
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.photoAlbumControllerProvider = photoAlbumControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  /**
   * Each call constructs a fresh MyAlbumViewModel and asks each of the three providers for a value
   * once, in constructor-parameter order.
   */
  @Override
  public MyAlbumViewModel get() {
    return newInstance(noticeRepositoryProvider.get(), photoAlbumControllerProvider.get(), accountGatewayProvider.get());
  }

  public static MyAlbumViewModel_Factory create(
      Provider<UniNoticeRepository> noticeRepositoryProvider,
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new MyAlbumViewModel_Factory(noticeRepositoryProvider, photoAlbumControllerProvider, accountGatewayProvider);
  }

  /**
   * Bypasses the providers entirely; the arguments go to the MyAlbumViewModel constructor in the
   * same order as given.
   */
  public static MyAlbumViewModel newInstance(UniNoticeRepository noticeRepository,
      PhotoAlbumController photoAlbumController, IAccountGateway accountGateway) {
    return new MyAlbumViewModel(noticeRepository, photoAlbumController, accountGateway);
  }
}
