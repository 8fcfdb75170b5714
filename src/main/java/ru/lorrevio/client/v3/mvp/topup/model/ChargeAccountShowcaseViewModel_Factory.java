/*
 * Makes ChargeAccountShowcaseViewModel objects whose only dependency is a NoticeController. create
 * returns a factory holding the provider, and each get call resolves the controller and builds a
 * fresh view model through newInstance.
 */
package ru.lorrevio.client.v3.mvp.topup.model;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChargeAccountShowcaseViewModel_Factory implements Factory<ChargeAccountShowcaseViewModel> {
  public final Provider<NoticeController> noticeControllerProvider;

  public ChargeAccountShowcaseViewModel_Factory(
      Provider<NoticeController> noticeControllerProvider) {
    this.noticeControllerProvider = noticeControllerProvider;
  }

  @Override
  public ChargeAccountShowcaseViewModel get() {
    return newInstance(noticeControllerProvider.get());
  }

  public static ChargeAccountShowcaseViewModel_Factory create(
      Provider<NoticeController> noticeControllerProvider) {
    return new ChargeAccountShowcaseViewModel_Factory(noticeControllerProvider);
  }

  // Usable without any provider when a NoticeController is already available, for example where
  // the view model is constructed by hand.
  public static ChargeAccountShowcaseViewModel newInstance(
      NoticeController noticeController) {
    return new ChargeAccountShowcaseViewModel(noticeController);
  }
}
