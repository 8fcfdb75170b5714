/*
 * Sets the mNavigator field of a UserPersonalRejectedResolveErrorStrategy from a Dagger provider.
 * create wraps the provider, and injectMembers fetches a Navigator and assigns it through the
 * static injectMNavigator.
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
public final class UserPersonalRejectedResolveErrorStrategy_MembersInjector implements MembersInjector<UserPersonalRejectedResolveErrorStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  /**
   * Private, so instances come only from create. The provider is not checked for null until
   * injection.
   */
  private UserPersonalRejectedResolveErrorStrategy_MembersInjector(
      Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<UserPersonalRejectedResolveErrorStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new UserPersonalRejectedResolveErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(UserPersonalRejectedResolveErrorStrategy instance) {
    // A new get call on each injection, so sharing depends on how Navigator is bound.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.UserPersonalRejectedResolveErrorStrategy.mNavigator")
  public static void injectMNavigator(UserPersonalRejectedResolveErrorStrategy instance,
      Navigator mNavigator) {
    // Assigns the field directly, so the strategy must not make mNavigator private.
    instance.mNavigator = mNavigator;
  }
}
