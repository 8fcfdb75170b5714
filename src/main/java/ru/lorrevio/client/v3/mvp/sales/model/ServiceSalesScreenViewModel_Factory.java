/*
 * Supplies ServiceSalesScreenViewModel objects from one GlobalScreenEventInteractor provider. The
 * constructor and create store the provider, and get() resolves it and passes the result to
 * newInstance, which calls the view model constructor.
 */
package ru.lorrevio.client.v3.mvp.sales.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceSalesScreenViewModel_Factory implements Factory<ServiceSalesScreenViewModel> {
  public final Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider;

  public ServiceSalesScreenViewModel_Factory(
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider) {
    this.globalScreenEventInteractorProvider = globalScreenEventInteractorProvider;
  }

  @Override
  public ServiceSalesScreenViewModel get() {
    // The interactor is resolved on every get(), so each new view model receives whatever instance
    // the provider returns at that moment. A null provider field fails only here, with a
    // NullPointerException.
    return newInstance(globalScreenEventInteractorProvider.get());
  }

  public static ServiceSalesScreenViewModel_Factory create(
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider) {
    return new ServiceSalesScreenViewModel_Factory(globalScreenEventInteractorProvider);
  }

  public static ServiceSalesScreenViewModel newInstance(
      GlobalScreenEventInteractor globalScreenEventInteractor) {
    return new ServiceSalesScreenViewModel(globalScreenEventInteractor);
  }
}
