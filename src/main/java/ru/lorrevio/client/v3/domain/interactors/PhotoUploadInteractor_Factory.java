/*
 * Builds PhotoUploadInteractor instances from a WorkManager provider and an UploadPhotoRepository
 * provider. Each get() resolves both afresh and passes them to newInstance, which calls the
 * constructor.
 */
package ru.lorrevio.client.v3.domain.interactors;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.repository_module.photo.UploadPhotoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoUploadInteractor_Factory implements Factory<PhotoUploadInteractor> {
  /**
   * WorkManager is supplied through this provider, so the binding behind it decides which
   * WorkManager instance the interactor receives.
   */
  public final Provider<WorkManager> workManagerProvider;

  public final Provider<UploadPhotoRepository> uploadPhotoRepositoryProvider;

  public PhotoUploadInteractor_Factory(Provider<WorkManager> workManagerProvider,
      Provider<UploadPhotoRepository> uploadPhotoRepositoryProvider) {
    this.workManagerProvider = workManagerProvider;
    this.uploadPhotoRepositoryProvider = uploadPhotoRepositoryProvider;
  }

  @Override
  public PhotoUploadInteractor get() {
    // Both providers are queried on every call, so two get() calls produce two separate
    // interactors.
    return newInstance(workManagerProvider.get(), uploadPhotoRepositoryProvider.get());
  }

  public static PhotoUploadInteractor_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<UploadPhotoRepository> uploadPhotoRepositoryProvider) {
    return new PhotoUploadInteractor_Factory(workManagerProvider, uploadPhotoRepositoryProvider);
  }

  public static PhotoUploadInteractor newInstance(WorkManager workManager,
      UploadPhotoRepository uploadPhotoRepository) {
    return new PhotoUploadInteractor(workManager, uploadPhotoRepository);
  }
}
