/*
 * Sets the field named navigator on a UserBannedResolveStrategy from a Dagger provider. create
 * wraps the provider, and injectMembers fetches a Navigator and assigns it through
 * injectNavigator.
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
public final class UserBannedResolveStrategy_MembersInjector implements MembersInjector<UserBannedResolveStrategy> {
  /**
   * Unlike the other strategies here, the target field has no m prefix, so the injected field is
   * named navigator.
   */
  private final Provider<Navigator> navigatorProvider;

  private UserBannedResolveStrategy_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UserBannedResolveStrategy> create(
      Provider<Navigator> navigatorProvider) {
    return new UserBannedResolveStrategy_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(UserBannedResolveStrategy instance) {
    // Calls get every time, so whether strategies share a Navigator depends on the binding.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.UserBannedResolveStrategy.navigator")
  public static void injectNavigator(UserBannedResolveStrategy instance, Navigator navigator) {
    // A direct write from another class, which needs the strategy's navigator field to be
    // package-visible.
    instance.navigator = navigator;
  }
}
