/*
 * Dagger MembersInjector for NeedEmailConfirmationResolveErrorStrategy that fills its mNavigator
 * field. create stores the Provider, and each injectMembers call takes one Navigator from it. That
 * call passes the Navigator to the static injectMNavigator, which assigns the field. The
 * assignment relies on the field's package access, which is why both classes share a package.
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
public final class NeedEmailConfirmationResolveErrorStrategy_MembersInjector implements MembersInjector<NeedEmailConfirmationResolveErrorStrategy> {
  private final Provider<Navigator> mNavigatorProvider;

  private NeedEmailConfirmationResolveErrorStrategy_MembersInjector(
      Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<NeedEmailConfirmationResolveErrorStrategy> create(
      Provider<Navigator> mNavigatorProvider) {
    return new NeedEmailConfirmationResolveErrorStrategy_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(NeedEmailConfirmationResolveErrorStrategy instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.NeedEmailConfirmationResolveErrorStrategy.mNavigator")
  public static void injectMNavigator(NeedEmailConfirmationResolveErrorStrategy instance,
      Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
