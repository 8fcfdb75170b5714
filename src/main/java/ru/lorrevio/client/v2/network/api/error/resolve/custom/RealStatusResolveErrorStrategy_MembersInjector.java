/*
 * Sets the mNavigator field of a RealStatusResolveErrorStrategy from a Dagger provider. create
 * wraps the provider, and injectMembers fetches a Navigator and assigns it through
 * injectMNavigator.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.Navigator;

@DaggerGenerated
@QualifierMetadata
public final class RealStatusResolveErrorStrategy_MembersInjector implements MembersInjector<RealStatusResolveErrorStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  /**
   * Private, so instances come only through create. The provider is not checked for null here.
   */
  private RealStatusResolveErrorStrategy_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<RealStatusResolveErrorStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new RealStatusResolveErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(RealStatusResolveErrorStrategy instance) {
    // Calls get on every injection, so the binding decides whether strategies share one Navigator.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.RealStatusResolveErrorStrategy.mNavigator")
  public static void injectMNavigator(RealStatusResolveErrorStrategy instance,
      Navigator mNavigator) {
    // A direct write from another class, which is why the strategy's field cannot be private.
    instance.mNavigator = mNavigator;
  }
}
