/*
 * Supplies PhotoviewerScreenPresenter objects from a single IPhotoviewerScreen provider. get()
 * resolves the screen and passes it to newInstance, which calls the presenter constructor, so each
 * get() returns a new presenter.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerScreen;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoviewerScreenPresenter_Factory implements Factory<PhotoviewerScreenPresenter> {
  public final Provider<IPhotoviewerScreen> screenProvider;

  public PhotoviewerScreenPresenter_Factory(Provider<IPhotoviewerScreen> screenProvider) {
    this.screenProvider = screenProvider;
  }

  @Override
  public PhotoviewerScreenPresenter get() {
    // The screen is looked up on every call rather than once in the constructor, so each presenter
    // gets whatever the provider returns at that moment.
    return newInstance(screenProvider.get());
  }

  public static PhotoviewerScreenPresenter_Factory create(
      Provider<IPhotoviewerScreen> screenProvider) {
    return new PhotoviewerScreenPresenter_Factory(screenProvider);
  }

  public static PhotoviewerScreenPresenter newInstance(IPhotoviewerScreen screen) {
    return new PhotoviewerScreenPresenter(screen);
  }
}
