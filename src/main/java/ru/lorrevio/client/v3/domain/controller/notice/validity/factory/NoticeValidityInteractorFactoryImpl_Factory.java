/*
 * Builds NoticeValidityInteractorFactoryImpl from two inputs that are handled differently: the
 * PhotoVerificationStateInteractor is resolved on each get, while the
 * UserBannedNoticeValidityInteractor provider is passed through unresolved. The built object
 * therefore decides when, and how often, to ask for a user-banned interactor. The constructor and
 * create only store the two providers.
 */
package ru.lorrevio.client.v3.domain.controller.notice.validity.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.notice.validity.UserBannedNoticeValidityInteractor;
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoticeValidityInteractorFactoryImpl_Factory implements Factory<NoticeValidityInteractorFactoryImpl> {
  public final Provider<UserBannedNoticeValidityInteractor> userBannedInteractorProvider;

  public final Provider<PhotoVerificationStateInteractor> stateInteractorProvider;

  public NoticeValidityInteractorFactoryImpl_Factory(
      Provider<UserBannedNoticeValidityInteractor> userBannedInteractorProvider,
      Provider<PhotoVerificationStateInteractor> stateInteractorProvider) {
    this.userBannedInteractorProvider = userBannedInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
  }

  @Override
  public NoticeValidityInteractorFactoryImpl get() {
    // Unlike stateInteractorProvider, userBannedInteractorProvider is passed without get(),
    // matching the provider parameter of newInstance, so no UserBannedNoticeValidityInteractor is
    // created at this point.
    return newInstance(userBannedInteractorProvider, stateInteractorProvider.get());
  }

  public static NoticeValidityInteractorFactoryImpl_Factory create(
      Provider<UserBannedNoticeValidityInteractor> userBannedInteractorProvider,
      Provider<PhotoVerificationStateInteractor> stateInteractorProvider) {
    return new NoticeValidityInteractorFactoryImpl_Factory(userBannedInteractorProvider, stateInteractorProvider);
  }

  public static NoticeValidityInteractorFactoryImpl newInstance(
      javax.inject.Provider<UserBannedNoticeValidityInteractor> userBannedInteractorProvider,
      PhotoVerificationStateInteractor stateInteractor) {
    return new NoticeValidityInteractorFactoryImpl(userBannedInteractorProvider, stateInteractor);
  }
}
