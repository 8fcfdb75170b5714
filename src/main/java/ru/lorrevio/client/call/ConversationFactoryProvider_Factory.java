/*
 * Creates ConversationFactoryProvider instances for dependency injection from four dependencies:
 * an Android Context, the app settings gateway, the session settings gateway and the calls access
 * token repository. Each dependency is held as a provider and resolved only when get() runs. get()
 * passes the four values to newInstance() and so to the constructor. With no scope recorded, every
 * get() call returns a separate ConversationFactoryProvider.
 */
package ru.lorrevio.client.call;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.call.CallsAccessTokenRepository;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationFactoryProvider_Factory implements Factory<ConversationFactoryProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  // Like the others, this provider is resolved on each get(), so if its binding is unscoped, every
  // ConversationFactoryProvider receives its own token repository.
  public final Provider<CallsAccessTokenRepository> callsAccessTokenRepositoryProvider;

  public ConversationFactoryProvider_Factory(Provider<Context> contextProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<CallsAccessTokenRepository> callsAccessTokenRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.callsAccessTokenRepositoryProvider = callsAccessTokenRepositoryProvider;
  }

  @Override
  public ConversationFactoryProvider get() {
    // Resolution runs left to right: context, app settings, session settings, then token
    // repository. A failure in any provider ends the call before the constructor runs.
    return newInstance(contextProvider.get(), appSettingsGatewayProvider.get(), sessionSettingsGatewayProvider.get(), callsAccessTokenRepositoryProvider.get());
  }

  public static ConversationFactoryProvider_Factory create(Provider<Context> contextProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<CallsAccessTokenRepository> callsAccessTokenRepositoryProvider) {
    return new ConversationFactoryProvider_Factory(contextProvider, appSettingsGatewayProvider, sessionSettingsGatewayProvider, callsAccessTokenRepositoryProvider);
  }

  // Mirrors the constructor's parameter order. The two gateway parameters have different types, so
  // swapping them would fail to compile rather than misroute settings.
  public static ConversationFactoryProvider newInstance(Context context,
      IAppSettingsGateway appSettingsGateway, ISessionSettingsGateway sessionSettingsGateway,
      CallsAccessTokenRepository callsAccessTokenRepository) {
    return new ConversationFactoryProvider(context, appSettingsGateway, sessionSettingsGateway, callsAccessTokenRepository);
  }
}
