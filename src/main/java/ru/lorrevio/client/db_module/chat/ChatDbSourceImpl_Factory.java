/*
 * Dagger factory for ChatDbSourceImpl. create keeps a ChatDao provider, and get asks it for a DAO
 * and builds a new source through newInstance on each call. The Singleton scope is noted only in
 * metadata, not enforced here.
 */
package ru.lorrevio.client.db_module.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDbSourceImpl_Factory implements Factory<ChatDbSourceImpl> {
  private final Provider<ChatDao> chatDaoProvider;

  private ChatDbSourceImpl_Factory(Provider<ChatDao> chatDaoProvider) {
    this.chatDaoProvider = chatDaoProvider;
  }

  @Override
  public ChatDbSourceImpl get() {
    // Every call constructs a fresh ChatDbSourceImpl, and any reuse depends on whatever wraps this
    // factory.
    return newInstance(chatDaoProvider.get());
  }

  public static ChatDbSourceImpl_Factory create(Provider<ChatDao> chatDaoProvider) {
    return new ChatDbSourceImpl_Factory(chatDaoProvider);
  }

  public static ChatDbSourceImpl newInstance(ChatDao chatDao) {
    return new ChatDbSourceImpl(chatDao);
  }
}
