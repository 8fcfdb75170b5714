/*
 * Builds PhotoUploadSocialViewModel objects for Dagger. Three providers are stored when the
 * factory is built: social photo endpoints, session settings and the upload interactor. Each get()
 * draws one value from each, in that order, and passes them to newInstance, which calls the
 * ViewModel constructor. Every call yields a new ViewModel, since the factory keeps none.
 */
package ru.lorrevio.client.v3.ui.content.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway;
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor;
import ru.lorrevio.client.v3.domain.usecase.social.SocialPhotoEndpointsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoUploadSocialViewModel_Factory implements Factory<PhotoUploadSocialViewModel> {
  /**
   * Here the gateway comes before the interactor, unlike the camera factory, where the interactor
   * comes first. All three types differ, so putting the arguments in the wrong order would fail to
   * compile rather than mix them up.
   */
  public final Provider<SocialPhotoEndpointsProvider> socialPhotoEndpointsProvider;

  public final Provider<SessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<PhotoUploadInteractor> photoUploadInteractorProvider;

  /**
   * The providers are stored in final fields and not read until get(), so building the factory
   * fetches no dependencies.
   */
  public PhotoUploadSocialViewModel_Factory(
      Provider<SocialPhotoEndpointsProvider> socialPhotoEndpointsProvider,
      Provider<SessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<PhotoUploadInteractor> photoUploadInteractorProvider) {
    this.socialPhotoEndpointsProvider = socialPhotoEndpointsProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.photoUploadInteractorProvider = photoUploadInteractorProvider;
  }

  @Override
  public PhotoUploadSocialViewModel get() {
    // The endpoints are fetched first and the interactor last, following the ViewModel
    // constructor's parameter order.
    return newInstance(socialPhotoEndpointsProvider.get(), sessionSettingsGatewayProvider.get(), photoUploadInteractorProvider.get());
  }

  public static PhotoUploadSocialViewModel_Factory create(
      Provider<SocialPhotoEndpointsProvider> socialPhotoEndpointsProvider,
      Provider<SessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<PhotoUploadInteractor> photoUploadInteractorProvider) {
    // Same effect as the constructor, taking the providers in the same order.
    return new PhotoUploadSocialViewModel_Factory(socialPhotoEndpointsProvider, sessionSettingsGatewayProvider, photoUploadInteractorProvider);
  }

  /**
   * Creates the ViewModel from values already supplied. get() uses it as well, so both ways of
   * building it agree.
   */
  public static PhotoUploadSocialViewModel newInstance(
      SocialPhotoEndpointsProvider socialPhotoEndpointsProvider,
      SessionSettingsGateway sessionSettingsGateway, PhotoUploadInteractor photoUploadInteractor) {
    return new PhotoUploadSocialViewModel(socialPhotoEndpointsProvider, sessionSettingsGateway, photoUploadInteractor);
  }
}
