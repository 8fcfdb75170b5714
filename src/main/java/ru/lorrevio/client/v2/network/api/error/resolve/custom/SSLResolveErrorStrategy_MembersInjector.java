/*
 * Sets the mNavigator field of an SSLResolveErrorStrategy from a Dagger provider. create wraps the
 * provider, and injectMembers fetches a value and assigns it through injectMNavigator.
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
public final class SSLResolveErrorStrategy_MembersInjector implements MembersInjector<SSLResolveErrorStrategy> {
  /**
   * This is the only state. A provider is kept instead of a Navigator so each injection gets its
   * value from the binding.
   */
  private final Provider<Navigator> mNavigatorProvider;

  private SSLResolveErrorStrategy_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SSLResolveErrorStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new SSLResolveErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(SSLResolveErrorStrategy instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.SSLResolveErrorStrategy.mNavigator")
  public static void injectMNavigator(SSLResolveErrorStrategy instance, Navigator mNavigator) {
    // Assigns the field directly, so SSLResolveErrorStrategy must keep mNavigator visible within
    // this package.
    instance.mNavigator = mNavigator;
  }
}
