/*
 * Builds PasswordVerificationViewModel instances from a ProfileRepository and a
 * VerificationController. get() pulls one value from each stored provider and passes them to
 * newInstance, which calls the view model's constructor. create is a static route to the same
 * two-provider constructor.
 */
package ru.lorrevio.client.v3.ui.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PasswordVerificationViewModel_Factory implements Factory<PasswordVerificationViewModel> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<VerificationController> verificationControllerProvider;

  public PasswordVerificationViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<VerificationController> verificationControllerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public PasswordVerificationViewModel get() {
    // Nothing is cached here: each get() asks both providers again and returns a new view model.
    return newInstance(profileRepositoryProvider.get(), verificationControllerProvider.get());
  }

  public static PasswordVerificationViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<VerificationController> verificationControllerProvider) {
    return new PasswordVerificationViewModel_Factory(profileRepositoryProvider, verificationControllerProvider);
  }

  /**
   * Callers that already hold both values can build the view model without providers; the argument
   * order matches the constructor.
   */
  public static PasswordVerificationViewModel newInstance(ProfileRepository profileRepository,
      VerificationController verificationController) {
    return new PasswordVerificationViewModel(profileRepository, verificationController);
  }
}
