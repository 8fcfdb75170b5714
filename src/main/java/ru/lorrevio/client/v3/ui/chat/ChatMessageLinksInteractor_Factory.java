/*
 * Builds ChatMessageLinksInteractor objects that depend only on a Navigator. get() resolves the
 * navigator provider and passes it to newInstance, which calls the constructor. Every get()
 * therefore yields a new interactor, while whether the navigator is shared depends on the
 * provider.
 */
package ru.lorrevio.client.v3.ui.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMessageLinksInteractor_Factory implements Factory<ChatMessageLinksInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ChatMessageLinksInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ChatMessageLinksInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  public static ChatMessageLinksInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new ChatMessageLinksInteractor_Factory(navigatorProvider);
  }

  /**
   * Constructs directly from a ready navigator, bypassing the provider.
   */
  public static ChatMessageLinksInteractor newInstance(Navigator navigator) {
    return new ChatMessageLinksInteractor(navigator);
  }
}
