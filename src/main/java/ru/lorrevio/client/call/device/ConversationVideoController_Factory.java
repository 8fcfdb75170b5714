/*
 * Produces ConversationVideoController objects, each built from the CurrentConversation supplied
 * by the one stored provider. get() fetches that value and passes it to newInstance(), which calls
 * the constructor, and create() only stores the provider.
 */
package ru.lorrevio.client.call.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.conversation.CurrentConversation;

/**
 * The Singleton scope is metadata only: get() caches nothing and builds a new controller each
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConversationVideoController_Factory implements Factory<ConversationVideoController> {
  public final Provider<CurrentConversation> currentConversationProvider;

  public ConversationVideoController_Factory(
      Provider<CurrentConversation> currentConversationProvider) {
    this.currentConversationProvider = currentConversationProvider;
  }

  @Override
  public ConversationVideoController get() {
    return newInstance(currentConversationProvider.get());
  }

  public static ConversationVideoController_Factory create(
      Provider<CurrentConversation> currentConversationProvider) {
    return new ConversationVideoController_Factory(currentConversationProvider);
  }

  public static ConversationVideoController newInstance(
      CurrentConversation currentConversation) {
    return new ConversationVideoController(currentConversation);
  }
}
