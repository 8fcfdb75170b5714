/*
 * Builds PhotoUploadGalleryViewModel objects for Dagger from three providers. These supply the
 * Application, the PhotoUploadInteractor and the SessionSettingsGateway. get() fetches one value
 * from each and passes them, in that order, to newInstance, which calls the ViewModel constructor.
 * No instance is kept, so each get() returns a new ViewModel.
 */
package ru.lorrevio.client.v3.ui.content.gallery;

import android.app.Application;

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
public final class PhotoUploadGalleryViewModel_Factory implements Factory<PhotoUploadGalleryViewModel> {
  /**
   * Unlike the camera factory, this one also needs the Application, which is passed to the
   * ViewModel as its first argument.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<PhotoUploadInteractor> photoUploadInteractorProvider;

  public final Provider<SessionSettingsGateway> sessionSettingsGatewayProvider;

  /**
   * The three providers are stored unchanged in final fields. This constructor and create are the
   * only ways to set them.
   */
  public PhotoUploadGalleryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PhotoUploadInteractor> photoUploadInteractorProvider,
      Provider<SessionSettingsGateway> sessionSettingsGatewayProvider) {
    this.applicationProvider = applicationProvider;
    this.photoUploadInteractorProvider = photoUploadInteractorProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
  }

  @Override
  public PhotoUploadGalleryViewModel get() {
    // The three get() calls run left to right, so the Application is looked up before the
    // interactor and the gateway.
    return newInstance(applicationProvider.get(), photoUploadInteractorProvider.get(), sessionSettingsGatewayProvider.get());
  }

  public static PhotoUploadGalleryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<PhotoUploadInteractor> photoUploadInteractorProvider,
      Provider<SessionSettingsGateway> sessionSettingsGatewayProvider) {
    // Gives the same result as the constructor with the same argument order.
    return new PhotoUploadGalleryViewModel_Factory(applicationProvider, photoUploadInteractorProvider, sessionSettingsGatewayProvider);
  }

  /**
   * Builds the ViewModel directly from ready values. Because get() calls this too, any change to
   * the ViewModel constructor only has to be matched here.
   */
  public static PhotoUploadGalleryViewModel newInstance(Application application,
      PhotoUploadInteractor photoUploadInteractor, SessionSettingsGateway sessionSettingsGateway) {
    return new PhotoUploadGalleryViewModel(application, photoUploadInteractor, sessionSettingsGateway);
  }
}
