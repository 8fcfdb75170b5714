/*
 * Builds a UserBannedNoticeValidityInteractor from a PhotoVerificationStateInteractor: the
 * provider is stored at construction, and each get asks it for the state interactor and passes
 * that to the constructor through newInstance.
 */
package ru.lorrevio.client.v3.domain.controller.notice.validity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserBannedNoticeValidityInteractor_Factory implements Factory<UserBannedNoticeValidityInteractor> {
  /**
   * Read on every get rather than at construction, so the dependency is resolved only when an
   * interactor is actually built.
   */
  public final Provider<PhotoVerificationStateInteractor> interactorProvider;

  public UserBannedNoticeValidityInteractor_Factory(
      Provider<PhotoVerificationStateInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserBannedNoticeValidityInteractor get() {
    return newInstance(interactorProvider.get());
  }

  public static UserBannedNoticeValidityInteractor_Factory create(
      Provider<PhotoVerificationStateInteractor> interactorProvider) {
    return new UserBannedNoticeValidityInteractor_Factory(interactorProvider);
  }

  /**
   * Static path for callers that already hold the state interactor; get delegates here, so both
   * paths construct the object the same way.
   */
  public static UserBannedNoticeValidityInteractor newInstance(
      PhotoVerificationStateInteractor interactor) {
    return new UserBannedNoticeValidityInteractor(interactor);
  }
}
