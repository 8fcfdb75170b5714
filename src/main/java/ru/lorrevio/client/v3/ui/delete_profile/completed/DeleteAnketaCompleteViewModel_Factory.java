/*
 * Builds DeleteAnketaCompleteViewModel instances from a LogoutInteractor. The factory holds a
 * provider of that interactor and resolves it on each call to get().
 */
package ru.lorrevio.client.v3.ui.delete_profile.completed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAnketaCompleteViewModel_Factory implements Factory<DeleteAnketaCompleteViewModel> {
  public final Provider<LogoutInteractor> logoutInteractorProvider;

  public DeleteAnketaCompleteViewModel_Factory(Provider<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  /**
   * Every call resolves the provider again and constructs a new view model through newInstance.
   */
  @Override
  public DeleteAnketaCompleteViewModel get() {
    return newInstance(logoutInteractorProvider.get());
  }

  public static DeleteAnketaCompleteViewModel_Factory create(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new DeleteAnketaCompleteViewModel_Factory(logoutInteractorProvider);
  }

  /**
   * Constructs the view model from an interactor the caller has already resolved, bypassing any
   * provider.
   */
  public static DeleteAnketaCompleteViewModel newInstance(LogoutInteractor logoutInteractor) {
    return new DeleteAnketaCompleteViewModel(logoutInteractor);
  }
}
