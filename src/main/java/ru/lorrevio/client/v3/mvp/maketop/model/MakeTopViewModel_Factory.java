/*
 * Builds MakeTopViewModel instances for dependency injection. The factory keeps one provider for
 * the notice controller. Each get() takes a controller from that provider and passes it to the
 * static newInstance, which calls the view model's constructor. create() only wraps a provider and
 * does not resolve it.
 */
package ru.lorrevio.client.v3.mvp.maketop.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.NoticeController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakeTopViewModel_Factory implements Factory<MakeTopViewModel> {
  public final Provider<NoticeController> noticeControllerProvider;

  public MakeTopViewModel_Factory(Provider<NoticeController> noticeControllerProvider) {
    this.noticeControllerProvider = noticeControllerProvider;
  }

  @Override
  public MakeTopViewModel get() {
    // The provider is read again on every call, so each get() returns a new view model.
    return newInstance(noticeControllerProvider.get());
  }

  public static MakeTopViewModel_Factory create(
      Provider<NoticeController> noticeControllerProvider) {
    return new MakeTopViewModel_Factory(noticeControllerProvider);
  }

  public static MakeTopViewModel newInstance(NoticeController noticeController) {
    return new MakeTopViewModel(noticeController);
  }
}
