/*
 * Creates StickersViewModel from a chat controller and an account gateway. get() asks both
 * providers at call time, in that order, and passes the results to newInstance. create returns a
 * new factory around the given providers.
 */
package ru.lorrevio.client.v3.ui.chat.sticker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v3.domain.controller.ChatController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickersViewModel_Factory implements Factory<StickersViewModel> {
  public final Provider<ChatController> chatControllerProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public StickersViewModel_Factory(Provider<ChatController> chatControllerProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    this.chatControllerProvider = chatControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  /**
   * Each call builds a new StickersViewModel.
   */
  @Override
  public StickersViewModel get() {
    return newInstance(chatControllerProvider.get(), accountGatewayProvider.get());
  }

  public static StickersViewModel_Factory create(Provider<ChatController> chatControllerProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    return new StickersViewModel_Factory(chatControllerProvider, accountGatewayProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold both dependencies; the argument
   * order must match StickersViewModel's constructor.
   */
  public static StickersViewModel newInstance(ChatController chatController,
      AccountGateway accountGateway) {
    return new StickersViewModel(chatController, accountGateway);
  }
}
