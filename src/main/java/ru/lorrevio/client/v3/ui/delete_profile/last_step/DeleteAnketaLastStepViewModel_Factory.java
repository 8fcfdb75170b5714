/*
 * Produces DeleteAnketaLastStepViewModel instances that depend on a RemoveProfileController. The
 * controller is obtained from a provider that is stored once and resolved each time a view model
 * is built.
 */
package ru.lorrevio.client.v3.ui.delete_profile.last_step;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.RemoveProfileController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAnketaLastStepViewModel_Factory implements Factory<DeleteAnketaLastStepViewModel> {
  public final Provider<RemoveProfileController> removeProfileControllerProvider;

  /**
   * Stores the provider without checking it. A null provider only fails later, inside get().
   */
  public DeleteAnketaLastStepViewModel_Factory(
      Provider<RemoveProfileController> removeProfileControllerProvider) {
    this.removeProfileControllerProvider = removeProfileControllerProvider;
  }

  /**
   * Resolves the controller and builds a new view model on every call; get() itself never caches
   * or reuses a view model.
   */
  @Override
  public DeleteAnketaLastStepViewModel get() {
    return newInstance(removeProfileControllerProvider.get());
  }

  public static DeleteAnketaLastStepViewModel_Factory create(
      Provider<RemoveProfileController> removeProfileControllerProvider) {
    return new DeleteAnketaLastStepViewModel_Factory(removeProfileControllerProvider);
  }

  public static DeleteAnketaLastStepViewModel newInstance(
      RemoveProfileController removeProfileController) {
    return new DeleteAnketaLastStepViewModel(removeProfileController);
  }
}
