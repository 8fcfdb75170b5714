/*
 * Sets the Navigator field of a UserDeletedResolveErrorStrategy from a provider, as that class's
 * constructor requests through the injector component.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import ru.lorrevio.client.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserDeletedResolveErrorStrategy_MembersInjector implements MembersInjector<UserDeletedResolveErrorStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  public UserDeletedResolveErrorStrategy_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<UserDeletedResolveErrorStrategy> create(Provider<Navigator> mNavigatorProvider) {
      return new UserDeletedResolveErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(UserDeletedResolveErrorStrategy instance) {
    // Asks the provider for a Navigator on every call, so each injected instance gets whatever the
    // provider returns at that moment.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Writes the field directly, which works because mNavigator is package-private and in the same
   * package.
   */
  public static void injectMNavigator(UserDeletedResolveErrorStrategy instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
