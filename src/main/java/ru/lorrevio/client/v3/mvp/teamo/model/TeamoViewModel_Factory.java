/*
 * Produces TeamoViewModel objects that need both a ProfileQlController and an AccountQlController.
 * Both providers are stored at construction; get resolves them in turn and forwards them to
 * newInstance, the single place the constructor is invoked, so a change to the view model's
 * constructor needs matching edits in newInstance and in get.
 */
package ru.lorrevio.client.v3.mvp.teamo.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.AccountQlController;
import ru.lorrevio.client.v3.domain.controller.ProfileQlController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamoViewModel_Factory implements Factory<TeamoViewModel> {
  public final Provider<ProfileQlController> profileControllerProvider;

  public final Provider<AccountQlController> accountControllerProvider;

  public TeamoViewModel_Factory(Provider<ProfileQlController> profileControllerProvider,
      Provider<AccountQlController> accountControllerProvider) {
    this.profileControllerProvider = profileControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
  }

  @Override
  public TeamoViewModel get() {
    // Java evaluates arguments left to right, so the profile controller is resolved before the
    // account controller; if either provider throws, no view model is built.
    return newInstance(profileControllerProvider.get(), accountControllerProvider.get());
  }

  public static TeamoViewModel_Factory create(
      Provider<ProfileQlController> profileControllerProvider,
      Provider<AccountQlController> accountControllerProvider) {
    return new TeamoViewModel_Factory(profileControllerProvider, accountControllerProvider);
  }

  public static TeamoViewModel newInstance(ProfileQlController profileController,
      AccountQlController accountController) {
    return new TeamoViewModel(profileController, accountController);
  }
}
