/*
 * Builds PhotoUploadCameraViewModel objects for Dagger. The constructor or create stores two
 * providers, and each get() asks both for a value and passes them to newInstance, which calls the
 * ViewModel's constructor. Nothing is cached here, so every get() builds a new ViewModel.
 */
package ru.lorrevio.client.v3.ui.content.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway;
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoUploadCameraViewModel_Factory implements Factory<PhotoUploadCameraViewModel> {
  /**
   * Both provider fields are final and set only by the constructor, so one factory always draws
   * from the same two sources.
   */
  public final Provider<PhotoUploadInteractor> photoUploadInteractorProvider;

  public final Provider<SessionSettingsGateway> sessionSettingsGatewayProvider;

  public PhotoUploadCameraViewModel_Factory(
      Provider<PhotoUploadInteractor> photoUploadInteractorProvider,
      Provider<SessionSettingsGateway> sessionSettingsGatewayProvider) {
    this.photoUploadInteractorProvider = photoUploadInteractorProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
  }

  @Override
  public PhotoUploadCameraViewModel get() {
    // The interactor comes before the gateway, matching newInstance and the ViewModel constructor.
    // Both values are fetched anew on every call.
    return newInstance(photoUploadInteractorProvider.get(), sessionSettingsGatewayProvider.get());
  }

  /**
   * Does the same as calling the constructor. It exists alongside it as a static entry point.
   */
  public static PhotoUploadCameraViewModel_Factory create(
      Provider<PhotoUploadInteractor> photoUploadInteractorProvider,
      Provider<SessionSettingsGateway> sessionSettingsGatewayProvider) {
    return new PhotoUploadCameraViewModel_Factory(photoUploadInteractorProvider, sessionSettingsGatewayProvider);
  }

  /**
   * Builds a ViewModel from values already in hand, bypassing the providers. get() routes through
   * here, so both paths construct it the same way.
   */
  public static PhotoUploadCameraViewModel newInstance(PhotoUploadInteractor photoUploadInteractor,
      SessionSettingsGateway sessionSettingsGateway) {
    return new PhotoUploadCameraViewModel(photoUploadInteractor, sessionSettingsGateway);
  }
}
