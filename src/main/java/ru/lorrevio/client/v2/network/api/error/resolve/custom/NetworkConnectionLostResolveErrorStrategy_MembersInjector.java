/*
 * Dagger MembersInjector that sets NetworkConnectionLostResolveErrorStrategy.mNavigator. create
 * keeps the Provider, and injectMembers asks it for one Navigator per call. That value goes to the
 * static injectMNavigator, which writes the field. The field is package-private, so this class
 * must stay in the strategy's package for the assignment to compile.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.Navigator;

@QualifierMetadata
@DaggerGenerated
public final class NetworkConnectionLostResolveErrorStrategy_MembersInjector implements MembersInjector<NetworkConnectionLostResolveErrorStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  private NetworkConnectionLostResolveErrorStrategy_MembersInjector(
      Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<NetworkConnectionLostResolveErrorStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new NetworkConnectionLostResolveErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(NetworkConnectionLostResolveErrorStrategy instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.NetworkConnectionLostResolveErrorStrategy.mNavigator")
  public static void injectMNavigator(NetworkConnectionLostResolveErrorStrategy instance,
      Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
