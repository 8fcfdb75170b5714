/*
 * Creates GdprRejectViewModel instances for Dagger from Android Resources, a GdprController and a
 * LogoutInteractor. get() resolves the three providers and delegates to newInstance. create()
 * builds the factory from providers, and newInstance() constructs directly from ready values.
 */
package ru.lorrevio.client.v3.ui.gdpr;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.GdprController;
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GdprRejectViewModel_Factory implements Factory<GdprRejectViewModel> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<GdprController> gdprControllerProvider;

  public final Provider<LogoutInteractor> logoutInteractorProvider;

  public GdprRejectViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<GdprController> gdprControllerProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.gdprControllerProvider = gdprControllerProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public GdprRejectViewModel get() {
    // Providers are queried in constructor order on every call, and the view model is new each
    // time because nothing here holds onto it.
    return newInstance(resourcesProvider.get(), gdprControllerProvider.get(), logoutInteractorProvider.get());
  }

  public static GdprRejectViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<GdprController> gdprControllerProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new GdprRejectViewModel_Factory(resourcesProvider, gdprControllerProvider, logoutInteractorProvider);
  }

  /**
   * Resources comes first, matching the GdprRejectViewModel constructor signature.
   */
  public static GdprRejectViewModel newInstance(Resources resources, GdprController gdprController,
      LogoutInteractor logoutInteractor) {
    return new GdprRejectViewModel(resources, gdprController, logoutInteractor);
  }
}
