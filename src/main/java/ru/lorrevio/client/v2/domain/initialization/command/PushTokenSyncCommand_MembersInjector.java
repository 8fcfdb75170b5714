/*
 * Sets the pushRepository field of a PushTokenSyncCommand, either to a Lazy over the stored
 * provider or to a Lazy supplied through injectPushRepository. With the DoubleCheck wrapper, the
 * repository is fetched from the provider on the first get(), and that same instance is returned
 * afterwards.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.push.PushRepository;

@QualifierMetadata
@DaggerGenerated
public final class PushTokenSyncCommand_MembersInjector
    implements MembersInjector<PushTokenSyncCommand> {
  public Provider<PushRepository> pushRepositoryProvider;

  @Override
  public void injectMembers(PushTokenSyncCommand instance) {
    instance.pushRepository = DoubleCheck.lazy(pushRepositoryProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.PushTokenSyncCommand.pushRepository")
  public static void injectPushRepository(
      PushTokenSyncCommand instance, Lazy<PushRepository> pushRepository) {
    instance.pushRepository = pushRepository;
  }
}
