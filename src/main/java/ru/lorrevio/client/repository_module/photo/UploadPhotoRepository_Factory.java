/*
 * Supplies UploadPhotoRepository, wiring it to a NoticeController, an AndroidX
 * LocalBroadcastManager and a Navigator. The providers are stored untouched and resolved only
 * inside get(), which hands them to newInstance for construction.
 */
package ru.lorrevio.client.repository_module.photo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.NoticeController;

/**
 * Singleton scope is listed as metadata only. get() still builds a new repository on each call, so
 * keeping one shared instance is left to the code that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadPhotoRepository_Factory implements Factory<UploadPhotoRepository> {
  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  public UploadPhotoRepository_Factory(Provider<NoticeController> noticeControllerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Navigator> navigatorProvider) {
    this.noticeControllerProvider = noticeControllerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UploadPhotoRepository get() {
    // Resolution order follows the arguments: notice controller, then broadcast manager, then
    // navigator.
    return newInstance(noticeControllerProvider.get(), localBroadcastManagerProvider.get(), navigatorProvider.get());
  }

  public static UploadPhotoRepository_Factory create(
      Provider<NoticeController> noticeControllerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Navigator> navigatorProvider) {
    return new UploadPhotoRepository_Factory(noticeControllerProvider, localBroadcastManagerProvider, navigatorProvider);
  }

  // Takes the three dependencies in the constructor's order and does no checks of its own.
  public static UploadPhotoRepository newInstance(NoticeController noticeController,
      LocalBroadcastManager localBroadcastManager, Navigator navigator) {
    return new UploadPhotoRepository(noticeController, localBroadcastManager, navigator);
  }
}
