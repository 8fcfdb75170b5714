/*
 * Dagger MembersInjector that sets IpBlockedResolveErrorStrategy.mNavigator. create wraps a
 * Provider, and injectMembers pulls one Navigator from it on each call. It then delegates to the
 * static injectMNavigator, which assigns the field. Because that field has package access, the
 * injector must live in the same package as the strategy it fills.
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
public final class IpBlockedResolveErrorStrategy_MembersInjector implements MembersInjector<IpBlockedResolveErrorStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  private IpBlockedResolveErrorStrategy_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<IpBlockedResolveErrorStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new IpBlockedResolveErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(IpBlockedResolveErrorStrategy instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.IpBlockedResolveErrorStrategy.mNavigator")
  public static void injectMNavigator(IpBlockedResolveErrorStrategy instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
