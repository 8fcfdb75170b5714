/*
 * Creates SharingViewModel objects from six providers: SharingController, SystemCalls,
 * UniNoticeRepository, SnapchatShareInteractor, Android Resources and an Android Context. create
 * wraps the factory constructor. Each get call resolves all six providers and passes the values to
 * newInstance, which runs the view model constructor. The factory keeps no view model, so every
 * get returns a new one.
 */
package ru.lorrevio.client.v3.mvp.sharing;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.SystemCalls;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v3.domain.controller.SharingController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingViewModel_Factory implements Factory<SharingViewModel> {
  public final Provider<SharingController> sharingControllerProvider;

  public final Provider<SystemCalls> systemCallsProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<SnapchatShareInteractor> snapchatShareInteractorProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<Context> contextProvider;

  // Keeps the providers without invoking them. The order of parameters, fields, get arguments and
  // newInstance parameters must stay aligned.
  public SharingViewModel_Factory(Provider<SharingController> sharingControllerProvider,
      Provider<SystemCalls> systemCallsProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<SnapchatShareInteractor> snapchatShareInteractorProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    this.sharingControllerProvider = sharingControllerProvider;
    this.systemCallsProvider = systemCallsProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.snapchatShareInteractorProvider = snapchatShareInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharingViewModel get() {
    // Resolves the providers left to right, so the sharing controller is obtained first and the
    // Context last. Resources and Context reach the view model exactly as the providers return
    // them, with no conversion here.
    return newInstance(sharingControllerProvider.get(), systemCallsProvider.get(), uniNoticeRepositoryProvider.get(), snapchatShareInteractorProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  public static SharingViewModel_Factory create(
      Provider<SharingController> sharingControllerProvider,
      Provider<SystemCalls> systemCallsProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<SnapchatShareInteractor> snapchatShareInteractorProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    return new SharingViewModel_Factory(sharingControllerProvider, systemCallsProvider, uniNoticeRepositoryProvider, snapchatShareInteractorProvider, resourcesProvider, contextProvider);
  }

  // Can be called without a factory when the six objects are already at hand. It forwards them in
  // constructor order with no checks.
  public static SharingViewModel newInstance(SharingController sharingController,
      SystemCalls systemCalls, UniNoticeRepository uniNoticeRepository,
      SnapchatShareInteractor snapchatShareInteractor, Resources resources, Context context) {
    return new SharingViewModel(sharingController, systemCalls, uniNoticeRepository, snapchatShareInteractor, resources, context);
  }
}
