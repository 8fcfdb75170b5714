/*
 * Builds a DeveloperFeatureSettingsViewPresenter from its view alone. get() queries the single
 * provider and passes the view to newInstance, which calls the constructor. create is equivalent
 * to calling the constructor with the same provider.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperFeatureSettingsView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeveloperFeatureSettingsViewPresenter_Factory implements Factory<DeveloperFeatureSettingsViewPresenter> {
  // Final, so each factory stays bound to one view source. A null provider is stored and only
  // fails when get() runs.
  public final Provider<IDeveloperFeatureSettingsView> viewProvider;

  public DeveloperFeatureSettingsViewPresenter_Factory(
      Provider<IDeveloperFeatureSettingsView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeveloperFeatureSettingsViewPresenter get() {
    // Every call makes a new presenter; nothing is cached here.
    return newInstance(viewProvider.get());
  }

  public static DeveloperFeatureSettingsViewPresenter_Factory create(
      Provider<IDeveloperFeatureSettingsView> viewProvider) {
    return new DeveloperFeatureSettingsViewPresenter_Factory(viewProvider);
  }

  public static DeveloperFeatureSettingsViewPresenter newInstance(
      IDeveloperFeatureSettingsView view) {
    return new DeveloperFeatureSettingsViewPresenter(view);
  }
}
