/*
 * Builds VipPresentViewModel instances from a ProfileController supplied by a provider. create
 * wraps the provider, and get resolves it and delegates to newInstance, which calls the
 * constructor.
 */
package ru.lorrevio.client.v3.mvp.gifts.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.ProfileController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VipPresentViewModel_Factory implements Factory<VipPresentViewModel> {
  public final Provider<ProfileController> profileControllerProvider;

  public VipPresentViewModel_Factory(Provider<ProfileController> profileControllerProvider) {
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public VipPresentViewModel get() {
    // Resolves the ProfileController again on each call and returns a new view model every time.
    return newInstance(profileControllerProvider.get());
  }

  public static VipPresentViewModel_Factory create(
      Provider<ProfileController> profileControllerProvider) {
    return new VipPresentViewModel_Factory(profileControllerProvider);
  }

  // Lets a caller that already holds a ProfileController build the view model without a provider.
  public static VipPresentViewModel newInstance(ProfileController profileController) {
    return new VipPresentViewModel(profileController);
  }
}
