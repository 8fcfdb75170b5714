/*
 * Dagger factory that builds AdsNativeUiFactoryImpl from three providers: the session settings
 * gateway, the notice repository and the navigator.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsNativeUiFactoryImpl_Factory implements Factory<AdsNativeUiFactoryImpl> {
  public Provider<ISessionSettingsGateway> gatewayProvider;

  public Provider<UniNoticeRepository> repositoryProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * Each call takes a value from every provider and creates a new instance. All three provider
   * fields must be assigned first, or get throws on a null field.
   */
  @Override
  public AdsNativeUiFactoryImpl get() {
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), navigatorProvider.get());
  }

  /**
   * Builds the instance from dependencies already in hand; get uses it after resolving the
   * providers.
   */
  public static AdsNativeUiFactoryImpl newInstance(ISessionSettingsGateway gateway,
      UniNoticeRepository repository, Navigator navigator) {
    return new AdsNativeUiFactoryImpl(gateway, repository, navigator);
  }
}
