/*
 * Dagger factory that builds a ContactContextualMenuViewModel from a block-permission interactor
 * and Android Resources. The providers are stored at construction and are read only when get runs,
 * once each. The values are then passed to newInstance, which calls the ViewModel constructor with
 * them in the same order.
 */
package ru.lorrevio.client.v3.ui.contacts;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContactContextualMenuViewModel_Factory implements Factory<ContactContextualMenuViewModel> {
  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public final Provider<Resources> resourcesProvider;

  public ContactContextualMenuViewModel_Factory(
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<Resources> resourcesProvider) {
    this.canBlockInteractorProvider = canBlockInteractorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ContactContextualMenuViewModel get() {
    // Returns a new view model on each call, with dependencies resolved at that moment.
    return newInstance(canBlockInteractorProvider.get(), resourcesProvider.get());
  }

  public static ContactContextualMenuViewModel_Factory create(
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<Resources> resourcesProvider) {
    return new ContactContextualMenuViewModel_Factory(canBlockInteractorProvider, resourcesProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds.
   */
  public static ContactContextualMenuViewModel newInstance(CanBlockInteractor canBlockInteractor,
      Resources resources) {
    return new ContactContextualMenuViewModel(canBlockInteractor, resources);
  }
}
