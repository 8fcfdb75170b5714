/*
 * Produces PushRepositoryImpl, the object with the widest set of inputs among these push types.
 * Its dependencies are software information, a push network source, the session settings gateway,
 * the Edna repository and a PushNotificationStateProvider. get() resolves all five providers on
 * every call and passes them to newInstance. The last of these dependencies is the kind of object
 * PushNotificationStateProviderImpl_Factory builds, so that factory's output can feed this one.
 */
package ru.lorrevio.client.repository_module.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.edna.EdnaRepository;
import ru.lorrevio.client.core_module.push.PushNetworkSource;
import ru.lorrevio.client.store.ProprietarySoftInformation;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

/**
 * The Singleton scope recorded here lets a component cache the result; this class alone still
 * builds a new repository on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushRepositoryImpl_Factory implements Factory<PushRepositoryImpl> {
  public final Provider<ProprietarySoftInformation> proprietarySoftInformationProvider;

  public final Provider<PushNetworkSource> pushNetworkSourceProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<EdnaRepository> ednaRepositoryProvider;

  /**
   * Unlike the other fields, this one drops the usual Provider suffix, so the field and the type
   * it provides share one name.
   */
  public final Provider<PushNotificationStateProvider> pushNotificationStateProvider;

  public PushRepositoryImpl_Factory(
      Provider<ProprietarySoftInformation> proprietarySoftInformationProvider,
      Provider<PushNetworkSource> pushNetworkSourceProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<EdnaRepository> ednaRepositoryProvider,
      Provider<PushNotificationStateProvider> pushNotificationStateProvider) {
    this.proprietarySoftInformationProvider = proprietarySoftInformationProvider;
    this.pushNetworkSourceProvider = pushNetworkSourceProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.ednaRepositoryProvider = ednaRepositoryProvider;
    this.pushNotificationStateProvider = pushNotificationStateProvider;
  }

  @Override
  public PushRepositoryImpl get() {
    // The five get() calls run left to right, in the same order as the fields; if one provider
    // throws, the providers after it are not queried and no repository is built.
    return newInstance(proprietarySoftInformationProvider.get(), pushNetworkSourceProvider.get(), sessionSettingsGatewayProvider.get(), ednaRepositoryProvider.get(), pushNotificationStateProvider.get());
  }

  public static PushRepositoryImpl_Factory create(
      Provider<ProprietarySoftInformation> proprietarySoftInformationProvider,
      Provider<PushNetworkSource> pushNetworkSourceProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<EdnaRepository> ednaRepositoryProvider,
      Provider<PushNotificationStateProvider> pushNotificationStateProvider) {
    return new PushRepositoryImpl_Factory(proprietarySoftInformationProvider, pushNetworkSourceProvider, sessionSettingsGatewayProvider, ednaRepositoryProvider, pushNotificationStateProvider);
  }

  /**
   * Parameter order here and in the constructor call must match exactly. Three of the five types
   * differ, but reordering these arguments would still break callers that pass values by position.
   */
  public static PushRepositoryImpl newInstance(
      ProprietarySoftInformation proprietarySoftInformation, PushNetworkSource pushNetworkSource,
      ISessionSettingsGateway sessionSettingsGateway, EdnaRepository ednaRepository,
      PushNotificationStateProvider pushNotificationStateProvider) {
    return new PushRepositoryImpl(proprietarySoftInformation, pushNetworkSource, sessionSettingsGateway, ednaRepository, pushNotificationStateProvider);
  }
}
