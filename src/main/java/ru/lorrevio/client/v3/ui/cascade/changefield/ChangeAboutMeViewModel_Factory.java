/*
 * Builds ChangeAboutMeViewModel objects from a single ProfileEditController provider. get() reads
 * the provider and forwards its value to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.ProfileEditController;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChangeAboutMeViewModel_Factory implements Factory<ChangeAboutMeViewModel> {
  public final Provider<ProfileEditController> profileEditControllerProvider;

  public ChangeAboutMeViewModel_Factory(
      Provider<ProfileEditController> profileEditControllerProvider) {
    this.profileEditControllerProvider = profileEditControllerProvider;
  }

  @Override
  public ChangeAboutMeViewModel get() {
    // The provider is read on every call, so each view model gets whatever instance that provider
    // hands out at that moment.
    return newInstance(profileEditControllerProvider.get());
  }

  public static ChangeAboutMeViewModel_Factory create(
      Provider<ProfileEditController> profileEditControllerProvider) {
    return new ChangeAboutMeViewModel_Factory(profileEditControllerProvider);
  }

  public static ChangeAboutMeViewModel newInstance(
      ProfileEditController profileEditController) {
    return new ChangeAboutMeViewModel(profileEditController);
  }
}
