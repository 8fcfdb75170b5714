/*
 * Supplies AppSettingsGateway instances to Dagger by combining an app settings local source with
 * the developer settings preferences object. Both come from stored providers and are resolved only
 * when get() runs.
 */
package ru.lorrevio.client.v2.data.gateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.source.local.account.IAppSettingsLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.sp.DeveloperSettingsSharedPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppSettingsGateway_Factory implements Factory<AppSettingsGateway> {
  public final Provider<IAppSettingsLocalSource> localSourceProvider;

  /**
   * Typed as the concrete DeveloperSettingsSharedPreferences class, not an interface, so the
   * gateway depends on that implementation directly.
   */
  public final Provider<DeveloperSettingsSharedPreferences> developerSettingsProvider;

  public AppSettingsGateway_Factory(Provider<IAppSettingsLocalSource> localSourceProvider,
      Provider<DeveloperSettingsSharedPreferences> developerSettingsProvider) {
    this.localSourceProvider = localSourceProvider;
    this.developerSettingsProvider = developerSettingsProvider;
  }

  @Override
  public AppSettingsGateway get() {
    // Calls the local source provider first, then the developer settings provider, and builds a
    // new gateway on every call.
    return newInstance(localSourceProvider.get(), developerSettingsProvider.get());
  }

  public static AppSettingsGateway_Factory create(Provider<IAppSettingsLocalSource> localSourceProvider, Provider<DeveloperSettingsSharedPreferences> developerSettingsProvider) {
    return new AppSettingsGateway_Factory(localSourceProvider, developerSettingsProvider);
  }

  /**
   * Bypasses the providers. get() uses it too, so both paths construct the gateway the same way.
   */
  public static AppSettingsGateway newInstance(IAppSettingsLocalSource localSource, DeveloperSettingsSharedPreferences developerSettings) {
    return new AppSettingsGateway(localSource, developerSettings);
  }
}
