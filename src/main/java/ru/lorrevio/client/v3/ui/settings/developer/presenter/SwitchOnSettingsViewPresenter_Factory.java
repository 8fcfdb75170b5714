/*
 * Builds a SwitchOnSettingsViewPresenter whose single dependency has the type
 * IAdStatisticSettingsView. get() reads that provider and passes the view to newInstance, which
 * calls the constructor. create is equivalent to calling the constructor.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.ui.settings.developer.view.IAdStatisticSettingsView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SwitchOnSettingsViewPresenter_Factory implements Factory<SwitchOnSettingsViewPresenter> {
  // The view type is IAdStatisticSettingsView, so any change to that interface's shape affects
  // this presenter's construction.
  public final Provider<IAdStatisticSettingsView> viewProvider;

  public SwitchOnSettingsViewPresenter_Factory(Provider<IAdStatisticSettingsView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SwitchOnSettingsViewPresenter get() {
    // Returns a new presenter on each call, with no caching.
    return newInstance(viewProvider.get());
  }

  public static SwitchOnSettingsViewPresenter_Factory create(
      Provider<IAdStatisticSettingsView> viewProvider) {
    return new SwitchOnSettingsViewPresenter_Factory(viewProvider);
  }

  public static SwitchOnSettingsViewPresenter newInstance(IAdStatisticSettingsView view) {
    return new SwitchOnSettingsViewPresenter(view);
  }
}
