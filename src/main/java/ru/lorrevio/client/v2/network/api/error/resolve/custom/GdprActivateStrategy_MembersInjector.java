/*
 * Dagger MembersInjector that fills GdprActivateStrategy.mNavigator from a Provider. create wraps
 * the provider, and injectMembers takes one Navigator from it per call. It then hands that
 * Navigator to the static injectMNavigator, which writes the field directly. The field has package
 * access, so this injector has to sit in the same package as the strategy.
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
public final class GdprActivateStrategy_MembersInjector implements MembersInjector<GdprActivateStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  private GdprActivateStrategy_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<GdprActivateStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new GdprActivateStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(GdprActivateStrategy instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.GdprActivateStrategy.mNavigator")
  public static void injectMNavigator(GdprActivateStrategy instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
