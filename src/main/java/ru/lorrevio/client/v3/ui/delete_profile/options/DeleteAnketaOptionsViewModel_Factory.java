/*
 * Creates DeleteAnketaOptionsViewModel instances from a ProfileRepository provider and a
 * SettingsController provider. get() resolves both providers and passes them to newInstance, which
 * calls the view model constructor with the repository first and the controller second.
 */
package ru.lorrevio.client.v3.ui.delete_profile.options;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v3.domain.controller.SettingsController;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeleteAnketaOptionsViewModel_Factory implements Factory<DeleteAnketaOptionsViewModel> {
  public final Provider<SettingsController> controllerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  /**
   * The fields are declared controller first, but the constructor and create both take the
   * repository provider first. The two providers have different types, so swapping the arguments
   * would not compile.
   */
  public DeleteAnketaOptionsViewModel_Factory(
      Provider<ProfileRepository> repositoryProvider,
      Provider<SettingsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAnketaOptionsViewModel get() {
    // Both providers are queried afresh on every call. Each new view model receives whatever
    // instances the providers return at that moment.
    return newInstance(repositoryProvider.get(), controllerProvider.get());
  }

  public static DeleteAnketaOptionsViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<SettingsController> controllerProvider) {
    return new DeleteAnketaOptionsViewModel_Factory(repositoryProvider, controllerProvider);
  }

  public static DeleteAnketaOptionsViewModel newInstance(ProfileRepository repository,
      SettingsController controller) {
    return new DeleteAnketaOptionsViewModel(repository, controller);
  }
}
