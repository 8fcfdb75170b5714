/*
 * Dagger members injector that writes the account gateway into the package-visible ReminderUtils
 * field. Each injectMembers call takes one value from the provider and passes it to the static
 * setter, which can also be called directly.
 */
package ru.lorrevio.client.v2.utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderUtils_MembersInjector implements MembersInjector<ReminderUtils> {
  // No constructor sets this provider, so it must be assigned before injectMembers runs.
  public Provider<IAccountGateway> accountGatewayProvider;

  @Override
  public void injectMembers(ReminderUtils instance) {
    injectMAccountGateway(instance, accountGatewayProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.utils.ReminderUtils.mAccountGateway")
  public static void injectMAccountGateway(ReminderUtils instance,
      IAccountGateway mAccountGateway) {
    instance.mAccountGateway = mAccountGateway;
  }
}
