/*
 * Produces ChangePasswordViewModel objects from three providers supplying a SettingsController, an
 * Api6 and a ProfileRepository. Nothing is resolved at construction time. get() fetches one value
 * from each provider, and newInstance calls the view model constructor, giving a new object per
 * call.
 */
package ru.lorrevio.client.v3.ui.settings.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.SettingsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public ChangePasswordViewModel_Factory(
      Provider<SettingsController> settingsControllerProvider, Provider<Api6> apiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.apiProvider = apiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // All three values are fetched left to right before the constructor runs, so a failing
    // provider leaves no partly built view model.
    return newInstance(settingsControllerProvider.get(), apiProvider.get(), profileRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<SettingsController> settingsControllerProvider, Provider<Api6> apiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(settingsControllerProvider, apiProvider, profileRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, skipping the
   * providers.
   */
  public static ChangePasswordViewModel newInstance(SettingsController settingsController, Api6 api,
      ProfileRepository profileRepository) {
    return new ChangePasswordViewModel(settingsController, api, profileRepository);
  }
}
