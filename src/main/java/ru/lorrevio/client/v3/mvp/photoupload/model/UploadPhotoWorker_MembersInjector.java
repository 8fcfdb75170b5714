/*
 * Fills the injected fields of an already created UploadPhotoWorker instead of constructing one.
 * injectMembers reads six provider fields and writes each result straight into the matching worker
 * field through the static inject methods. Each of those methods names its target field in
 * InjectedFieldSignature. The photo album controller is handed over as a Lazy wrapper rather than
 * a resolved object. Every provider field must be assigned before injectMembers runs, since each
 * one is dereferenced there.
 */
package ru.lorrevio.client.v3.mvp.photoupload.model;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationChannelsController;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.repository_module.photo.UploadPhotoRepository;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadPhotoWorker_MembersInjector implements MembersInjector<UploadPhotoWorker> {
  // The provider fields are public and mutable, unlike the final fields in constructor-built
  // factories, so whatever code sets them controls which dependencies the worker receives.
  public Provider<Scopes> scopesProvider;

  public Provider<PhotoAlbumController> photoAlbumControllerProvider;

  public Provider<UploadPhotoRepository> uploadPhotoRepositoryProvider;

  public Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public Provider<NotificationChannelsController> notificationChannelControllerProvider;

  @Override
  public void injectMembers(UploadPhotoWorker instance) {
    injectScopes(instance, scopesProvider.get());
    // DoubleCheck.lazy defers resolution. The controller is created on the first get() through the
    // Lazy, and that same instance is cached for later calls, so the worker does not build it
    // during injection.
    injectPhotoAlbumController(instance, DoubleCheck.lazy(photoAlbumControllerProvider));
    injectUploadPhotoRepository(instance, uploadPhotoRepositoryProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectAppSettingsGateway(instance, appSettingsGatewayProvider.get());
    injectNotificationChannelController(instance, notificationChannelControllerProvider.get());
  }

  // Each static method can be called alone to set a single field, for example when populating a
  // worker by hand. The field must be accessible from this package for the assignment to compile.
  @InjectedFieldSignature("ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker.scopes")
  public static void injectScopes(UploadPhotoWorker instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  // Stores the Lazy wrapper itself, so the worker must call get() on the field to reach the
  // controller.
  @InjectedFieldSignature("ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker.photoAlbumController")
  public static void injectPhotoAlbumController(UploadPhotoWorker instance,
      Lazy<PhotoAlbumController> photoAlbumController) {
    instance.photoAlbumController = photoAlbumController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker.uploadPhotoRepository")
  public static void injectUploadPhotoRepository(UploadPhotoWorker instance,
      UploadPhotoRepository uploadPhotoRepository) {
    instance.uploadPhotoRepository = uploadPhotoRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker.localBroadcastManager")
  public static void injectLocalBroadcastManager(UploadPhotoWorker instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker.appSettingsGateway")
  public static void injectAppSettingsGateway(UploadPhotoWorker instance,
      IAppSettingsGateway appSettingsGateway) {
    instance.appSettingsGateway = appSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker.notificationChannelController")
  public static void injectNotificationChannelController(UploadPhotoWorker instance,
      NotificationChannelsController notificationChannelController) {
    instance.notificationChannelController = notificationChannelController;
  }
}
