/*
 * Creates CanBlockRepository on top of a ProfileRepository: get() asks the stored provider for the
 * profile repository at call time and passes it to newInstance.
 */
package ru.lorrevio.client.repository_module.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;

/**
 * This class is marked singleton in metadata but holds no instance, so repeated get() calls give
 * distinct objects unless the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanBlockRepository_Factory implements Factory<CanBlockRepository> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public CanBlockRepository_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CanBlockRepository get() {
    // The profile repository is looked up again on every call rather than captured when the
    // factory was created.
    return newInstance(profileRepositoryProvider.get());
  }

  public static CanBlockRepository_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CanBlockRepository_Factory(profileRepositoryProvider);
  }

  public static CanBlockRepository newInstance(ProfileRepository profileRepository) {
    return new CanBlockRepository(profileRepository);
  }
}
