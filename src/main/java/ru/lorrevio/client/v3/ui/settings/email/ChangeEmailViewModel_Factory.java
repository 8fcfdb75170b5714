/*
 * Produces ChangeEmailViewModel objects from a ProfileRepository and the Android Resources. get()
 * asks both stored providers, repository first, and passes the results to newInstance, which only
 * calls the view model constructor. No result is kept, so every get() gives a new view model.
 */
package ru.lorrevio.client.v3.ui.settings.email;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<Resources> resourcesProvider;

  public ChangeEmailViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    return newInstance(profileRepositoryProvider.get(), resourcesProvider.get());
  }

  /**
   * Wraps the two providers without checking them; a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public static ChangeEmailViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new ChangeEmailViewModel_Factory(profileRepositoryProvider, resourcesProvider);
  }

  public static ChangeEmailViewModel newInstance(ProfileRepository profileRepository,
      Resources resources) {
    return new ChangeEmailViewModel(profileRepository, resources);
  }
}
