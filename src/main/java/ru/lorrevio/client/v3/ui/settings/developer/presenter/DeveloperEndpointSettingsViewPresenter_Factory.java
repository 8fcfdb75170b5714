/*
 * Builds a DeveloperEndpointSettingsViewPresenter whose only dependency is its view. get() reads
 * the view provider and hands the value to newInstance, which calls the constructor. The provider
 * is fixed when the factory is built, either through the constructor or through create.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperEndpointSettingsView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeveloperEndpointSettingsViewPresenter_Factory implements Factory<DeveloperEndpointSettingsViewPresenter> {
  public final Provider<IDeveloperEndpointSettingsView> viewProvider;

  public DeveloperEndpointSettingsViewPresenter_Factory(
      Provider<IDeveloperEndpointSettingsView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeveloperEndpointSettingsViewPresenter get() {
    // Creates a new presenter on every call. Whether the same view is shared between presenters
    // depends on the provider.
    return newInstance(viewProvider.get());
  }

  public static DeveloperEndpointSettingsViewPresenter_Factory create(
      Provider<IDeveloperEndpointSettingsView> viewProvider) {
    return new DeveloperEndpointSettingsViewPresenter_Factory(viewProvider);
  }

  // Builds the presenter from a view already in hand, skipping the provider entirely.
  public static DeveloperEndpointSettingsViewPresenter newInstance(
      IDeveloperEndpointSettingsView view) {
    return new DeveloperEndpointSettingsViewPresenter(view);
  }
}
