/*
 * Supplies PhotoUploadAbTestPresenter instances through Dagger's Factory interface: get() fetches
 * a profile controller, a navigator and a session settings gateway from three provider fields and
 * passes them to newInstance(), which invokes the presenter constructor.
 */
package ru.lorrevio.client.v3.domain.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.ProfileController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PhotoUploadAbTestPresenter_Factory implements Factory<PhotoUploadAbTestPresenter> {
  /**
   * These public, non-final provider fields are read on every get(), so each must hold a provider
   * before the first call.
   */
  public Provider<ProfileController> profileControllerProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  @Override
  public PhotoUploadAbTestPresenter get() {
    return newInstance(profileControllerProvider.get(), navigatorProvider.get(), sessionSettingsGatewayProvider.get());
  }

  public static PhotoUploadAbTestPresenter newInstance(ProfileController profileController,
      Navigator navigator, ISessionSettingsGateway sessionSettingsGateway) {
    return new PhotoUploadAbTestPresenter(profileController, navigator, sessionSettingsGateway);
  }
}
