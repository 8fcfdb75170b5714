/*
 * Builds ConfirmEmailViewModel objects from a ProfileRepository, the Android Resources and an Api6
 * client. The constructor or create stores the three providers in final fields. get() asks them in
 * that order and passes the values to newInstance, which calls the constructor with the same
 * argument order. Since nothing is cached, two get() calls give two separate view models.
 */
package ru.lorrevio.client.v3.ui.settings.email;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmEmailViewModel_Factory implements Factory<ConfirmEmailViewModel> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<Api6> apiProvider;

  public ConfirmEmailViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<Api6> apiProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfirmEmailViewModel get() {
    return newInstance(profileRepositoryProvider.get(), resourcesProvider.get(), apiProvider.get());
  }

  /**
   * Adds nothing to the constructor: no provider is checked for null until get() calls it.
   */
  public static ConfirmEmailViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<Api6> apiProvider) {
    return new ConfirmEmailViewModel_Factory(profileRepositoryProvider, resourcesProvider, apiProvider);
  }

  public static ConfirmEmailViewModel newInstance(ProfileRepository profileRepository,
      Resources resources, Api6 api) {
    return new ConfirmEmailViewModel(profileRepository, resources, api);
  }
}
