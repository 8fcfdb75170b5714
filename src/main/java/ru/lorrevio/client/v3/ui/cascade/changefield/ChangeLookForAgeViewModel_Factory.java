/*
 * Builds ChangeLookForAgeViewModel objects from three providers: a profile edit controller, an
 * account repository and a system settings controller. get() reads each provider once per call and
 * passes the values to newInstance, which calls the constructor. create only wraps the providers.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v3.domain.controller.ProfileEditController;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChangeLookForAgeViewModel_Factory implements Factory<ChangeLookForAgeViewModel> {
  /**
   * The three provider fields are final and set only by the constructor.
   */
  public final Provider<ProfileEditController> profileEditControllerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public ChangeLookForAgeViewModel_Factory(Provider<ProfileEditController> profileEditControllerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider) {
    this.profileEditControllerProvider = profileEditControllerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
  }

  @Override
  public ChangeLookForAgeViewModel get() {
    // Each call yields a new view model; the arguments go in constructor order, profile edit
    // controller first and settings controller last.
    return newInstance(profileEditControllerProvider.get(), accountRepositoryProvider.get(), systemSettingsControllerProvider.get());
  }

  public static ChangeLookForAgeViewModel_Factory create(
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider) {
    // create reads none of the providers, so building the factory does no work until get() is
    // called.
    return new ChangeLookForAgeViewModel_Factory(profileEditControllerProvider, accountRepositoryProvider, systemSettingsControllerProvider);
  }

  /**
   * Builds the view model straight from the given objects, without touching any provider.
   */
  public static ChangeLookForAgeViewModel newInstance(ProfileEditController profileEditController,
      AccountRepository accountRepository, SystemSettingsController systemSettingsController) {
    return new ChangeLookForAgeViewModel(profileEditController, accountRepository, systemSettingsController);
  }
}
