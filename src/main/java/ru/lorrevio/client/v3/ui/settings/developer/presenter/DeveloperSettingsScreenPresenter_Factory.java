/*
 * Builds a DeveloperSettingsScreenPresenter around the screen it receives. get() takes the screen
 * from its provider and passes it to newInstance, which calls the constructor. create simply wraps
 * the constructor.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperSettingsScreen;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeveloperSettingsScreenPresenter_Factory implements Factory<DeveloperSettingsScreenPresenter> {
  // Set once from the constructor. A null provider is stored and only fails when get() calls it.
  public final Provider<IDeveloperSettingsScreen> screenProvider;

  public DeveloperSettingsScreenPresenter_Factory(
      Provider<IDeveloperSettingsScreen> screenProvider) {
    this.screenProvider = screenProvider;
  }

  @Override
  public DeveloperSettingsScreenPresenter get() {
    // No caching: each call queries the provider and returns a new presenter.
    return newInstance(screenProvider.get());
  }

  public static DeveloperSettingsScreenPresenter_Factory create(
      Provider<IDeveloperSettingsScreen> screenProvider) {
    return new DeveloperSettingsScreenPresenter_Factory(screenProvider);
  }

  public static DeveloperSettingsScreenPresenter newInstance(IDeveloperSettingsScreen screen) {
    return new DeveloperSettingsScreenPresenter(screen);
  }
}
