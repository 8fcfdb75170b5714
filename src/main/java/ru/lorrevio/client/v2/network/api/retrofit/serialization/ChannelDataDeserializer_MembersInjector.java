/*
 * Field injector for ChannelDataDeserializer, marked as generated by Dagger. create wraps an
 * account-gateway provider, and injectMembers asks that provider for a gateway and writes it into
 * the instance's mAccountGateway field.
 */
package ru.lorrevio.client.v2.network.api.retrofit.serialization;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

@DaggerGenerated
@QualifierMetadata
public final class ChannelDataDeserializer_MembersInjector implements MembersInjector<ChannelDataDeserializer> {
  private final Provider<IAccountGateway> mAccountGatewayProvider;

  private ChannelDataDeserializer_MembersInjector(
      Provider<IAccountGateway> mAccountGatewayProvider) {
    this.mAccountGatewayProvider = mAccountGatewayProvider;
  }

  public static MembersInjector<ChannelDataDeserializer> create(
      Provider<IAccountGateway> mAccountGatewayProvider) {
    return new ChannelDataDeserializer_MembersInjector(mAccountGatewayProvider);
  }

  @Override
  public void injectMembers(ChannelDataDeserializer instance) {
    // The provider is asked once per injected instance. Whether that yields a shared or a new
    // gateway depends on the binding's scope.
    injectMAccountGateway(instance, mAccountGatewayProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.retrofit.serialization.ChannelDataDeserializer.mAccountGateway")
  public static void injectMAccountGateway(ChannelDataDeserializer instance,
      IAccountGateway mAccountGateway) {
    // Direct assignment works because the field has no access modifier and both classes share a
    // package.
    instance.mAccountGateway = mAccountGateway;
  }
}
