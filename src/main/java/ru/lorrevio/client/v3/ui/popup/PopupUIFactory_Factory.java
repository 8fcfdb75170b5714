/*
 * Supplies PopupUIFactory instances built from the PopupType in popupTypeProvider, which must be
 * assigned before get(). The Singleton scope metadata only records the binding's scope: get()
 * itself builds a new factory on every call.
 */
package ru.lorrevio.client.v3.ui.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PopupUIFactory_Factory implements Factory<PopupUIFactory> {
  public Provider<PopupType> popupTypeProvider;

  @Override
  public PopupUIFactory get() {
    return newInstance(popupTypeProvider.get());
  }

  public static PopupUIFactory newInstance(PopupType popupType) {
    return new PopupUIFactory(popupType);
  }
}
