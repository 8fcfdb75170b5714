/*
 * Builds PersonalDataSettingsViewModel instances from providers of a GdprController, a
 * LogoutInteractor and Android Resources. create stores the three providers in a new factory; get
 * reads one value from each, in constructor order, and passes them to newInstance, which calls the
 * view model's constructor, so every get returns a fresh view model.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.GdprController;
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PersonalDataSettingsViewModel_Factory implements Factory<PersonalDataSettingsViewModel> {
  public final Provider<GdprController> gdprControllerProvider;

  public final Provider<LogoutInteractor> logoutInteractorProvider;

  public final Provider<Resources> resourcesProvider;

  public PersonalDataSettingsViewModel_Factory(Provider<GdprController> gdprControllerProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<Resources> resourcesProvider) {
    this.gdprControllerProvider = gdprControllerProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The three get() calls run left to right on each call; whether the dependencies are shared
   * between view models depends only on what the providers return.
   */
  @Override
  public PersonalDataSettingsViewModel get() {
    return newInstance(gdprControllerProvider.get(), logoutInteractorProvider.get(), resourcesProvider.get());
  }

  public static PersonalDataSettingsViewModel_Factory create(
      Provider<GdprController> gdprControllerProvider,
      Provider<LogoutInteractor> logoutInteractorProvider, Provider<Resources> resourcesProvider) {
    return new PersonalDataSettingsViewModel_Factory(gdprControllerProvider, logoutInteractorProvider, resourcesProvider);
  }

  /**
   * The arguments are positional and match the view model constructor, so reordering that
   * constructor means changing this method, get and create together.
   */
  public static PersonalDataSettingsViewModel newInstance(GdprController gdprController,
      LogoutInteractor logoutInteractor, Resources resources) {
    return new PersonalDataSettingsViewModel(gdprController, logoutInteractor, resources);
  }
}
