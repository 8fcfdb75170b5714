/*
 * Builds PhotoviewerViewModel instances for Dagger from ten providers, one for each constructor
 * dependency. The constructor and the static create method only store the providers. get() then
 * asks each provider for a value and passes the values to newInstance, which calls the view model
 * constructor. No provider is called before get(), so a dependency is resolved only when a view
 * model is requested, and each get() returns a new view model.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v3.domain.controller.ComplaintController;
import ru.lorrevio.client.v3.domain.controller.EncountersController;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;
import ru.lorrevio.client.v3.ui.chat.ContactInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoviewerViewModel_Factory implements Factory<PhotoviewerViewModel> {
  /**
   * Each provider field is final and is set once by the constructor. None is checked for null
   * there, so a null provider only shows up as a NullPointerException when get() calls it.
   */
  public final Provider<PhotoAlbumController> photoAlbumControllerProvider;

  public final Provider<ComplaintController> complaintControllerProvider;

  public final Provider<EncountersController> encountersControllerProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<ProfileController> profileControllerProvider;

  public final Provider<AdvertisingInteractor> advertisingInteractorProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public final Provider<ContactInteractor> contactInteractorProvider;

  /**
   * Parameter order matches the field list and newInstance. Each parameter has a distinct Provider
   * type, so passing two of them in the wrong order fails to compile instead of silently mixing
   * them up.
   */
  public PhotoviewerViewModel_Factory(
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<ComplaintController> complaintControllerProvider,
      Provider<EncountersController> encountersControllerProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider) {
    this.photoAlbumControllerProvider = photoAlbumControllerProvider;
    this.complaintControllerProvider = complaintControllerProvider;
    this.encountersControllerProvider = encountersControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.advertisingInteractorProvider = advertisingInteractorProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
  }

  @Override
  public PhotoviewerViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in order from the photo
    // album controller to the contact interactor. If one throws, the later ones are never asked
    // and no view model is built. Whether two view models share a dependency instance depends on
    // how each provider is bound, not on this method.
    return newInstance(photoAlbumControllerProvider.get(), complaintControllerProvider.get(), encountersControllerProvider.get(), accountGatewayProvider.get(), noticeControllerProvider.get(), uniNoticeRepositoryProvider.get(), profileControllerProvider.get(), advertisingInteractorProvider.get(), canBlockInteractorProvider.get(), contactInteractorProvider.get());
  }

  public static PhotoviewerViewModel_Factory create(
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<ComplaintController> complaintControllerProvider,
      Provider<EncountersController> encountersControllerProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider) {
    // Static form of the constructor, used where the factory is wired up. It adds no checks or
    // caching, so each call returns a separate factory holding the given providers.
    return new PhotoviewerViewModel_Factory(photoAlbumControllerProvider, complaintControllerProvider, encountersControllerProvider, accountGatewayProvider, noticeControllerProvider, uniNoticeRepositoryProvider, profileControllerProvider, advertisingInteractorProvider, canBlockInteractorProvider, contactInteractorProvider);
  }

  public static PhotoviewerViewModel newInstance(PhotoAlbumController photoAlbumController,
      ComplaintController complaintController, EncountersController encountersController,
      AccountGateway accountGateway, NoticeController noticeController,
      UniNoticeRepository uniNoticeRepository, ProfileController profileController,
      AdvertisingInteractor advertisingInteractor, CanBlockInteractor canBlockInteractor,
      ContactInteractor contactInteractor) {
    // Takes resolved values instead of providers, so a caller can build the view model directly
    // with its own instances. get() reaches the constructor only through this method, after
    // resolving every provider.
    return new PhotoviewerViewModel(photoAlbumController, complaintController, encountersController, accountGateway, noticeController, uniNoticeRepository, profileController, advertisingInteractor, canBlockInteractor, contactInteractor);
  }
}
