/*
 * Sets the mNavigator field of a TrackerBlockErrorStrategy from a Dagger provider. create wraps
 * the provider, and injectMembers fetches a Navigator and assigns it through injectMNavigator.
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
public final class TrackerBlockErrorStrategy_MembersInjector implements MembersInjector<TrackerBlockErrorStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  /**
   * Private, so create is the only way to build one. A null provider is not rejected here and
   * fails only at injection.
   */
  private TrackerBlockErrorStrategy_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<TrackerBlockErrorStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new TrackerBlockErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(TrackerBlockErrorStrategy instance) {
    // Calls get each time, so the binding decides whether strategies share a Navigator.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.TrackerBlockErrorStrategy.mNavigator")
  public static void injectMNavigator(TrackerBlockErrorStrategy instance, Navigator mNavigator) {
    // A direct write from outside the class, so the strategy's field must stay package-visible.
    instance.mNavigator = mNavigator;
  }
}
