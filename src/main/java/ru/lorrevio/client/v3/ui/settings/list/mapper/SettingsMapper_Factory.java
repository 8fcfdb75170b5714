/*
 * Creates SettingsMapper objects from a Resources provider. get() fetches the Resources and passes
 * it to newInstance, which builds a new mapper on every call. create and newInstance are static
 * shortcuts for callers that hold a provider or a Resources object.
 */
package ru.lorrevio.client.v3.ui.settings.list.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsMapper_Factory implements Factory<SettingsMapper> {
  public final Provider<Resources> resourcesProvider;

  public SettingsMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SettingsMapper get() {
    // The Resources is looked up on each get() rather than captured when the factory is built.
    return newInstance(resourcesProvider.get());
  }

  public static SettingsMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new SettingsMapper_Factory(resourcesProvider);
  }

  public static SettingsMapper newInstance(Resources resources) {
    return new SettingsMapper(resources);
  }
}
