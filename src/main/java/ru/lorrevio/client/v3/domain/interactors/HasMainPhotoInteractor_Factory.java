/*
 * Creates HasMainPhotoInteractor objects from a ProfileController, a PhotoAlbumController and an
 * IAccountGateway provider. The factory has no constructor or create(), so its three provider
 * fields are public and mutable. Each of them must be assigned before get(), which otherwise
 * dereferences null.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HasMainPhotoInteractor_Factory implements Factory<HasMainPhotoInteractor> {
  public Provider<ProfileController> profileControllerProvider;

  public Provider<PhotoAlbumController> photoAlbumControllerProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  @Override
  public HasMainPhotoInteractor get() {
    // Despite the Singleton scope metadata, this method itself builds a new interactor on every
    // call.
    return newInstance(profileControllerProvider.get(), photoAlbumControllerProvider.get(), accountGatewayProvider.get());
  }

  public static HasMainPhotoInteractor newInstance(ProfileController profileController,
      PhotoAlbumController photoAlbumController, IAccountGateway accountGateway) {
    return new HasMainPhotoInteractor(profileController, photoAlbumController, accountGateway);
  }
}
