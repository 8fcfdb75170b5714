/*
 * Builds ChangeBirthdayViewModel objects from three providers: a profile controller, a profile
 * edit controller and a notice repository. get() reads each provider once and hands the three
 * values to newInstance, which calls the constructor. create wraps the providers in a new factory
 * without reading them.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.controller.ProfileEditController;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChangeBirthdayViewModel_Factory implements Factory<ChangeBirthdayViewModel> {
  /**
   * These are final fields set once by the constructor, so a factory always draws from the same
   * three providers.
   */
  public final Provider<ProfileController> profileControllerProvider;

  public final Provider<ProfileEditController> profileEditControllerProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public ChangeBirthdayViewModel_Factory(Provider<ProfileController> profileControllerProvider,
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    this.profileControllerProvider = profileControllerProvider;
    this.profileEditControllerProvider = profileEditControllerProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
  }

  @Override
  public ChangeBirthdayViewModel get() {
    // The providers are read in declaration order, profile controller first, and a new view model
    // is built on every call.
    return newInstance(profileControllerProvider.get(), profileEditControllerProvider.get(), uniNoticeRepositoryProvider.get());
  }

  public static ChangeBirthdayViewModel_Factory create(
      Provider<ProfileController> profileControllerProvider,
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    return new ChangeBirthdayViewModel_Factory(profileControllerProvider, profileEditControllerProvider, uniNoticeRepositoryProvider);
  }

  /**
   * Takes ready objects and skips the providers, so a view model can be built with its
   * dependencies supplied directly.
   */
  public static ChangeBirthdayViewModel newInstance(ProfileController profileController,
      ProfileEditController profileEditController, UniNoticeRepository uniNoticeRepository) {
    return new ChangeBirthdayViewModel(profileController, profileEditController, uniNoticeRepository);
  }
}
