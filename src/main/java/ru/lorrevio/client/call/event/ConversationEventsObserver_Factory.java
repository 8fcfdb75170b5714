/*
 * Produces ConversationEventsObserver objects from Scopes and a ConversationCustomEventDispatcher.
 * get() asks the scopes provider first and the dispatcher provider second. It then forwards both
 * values to newInstance(), the only constructor call. create() and the constructor just store the
 * two providers, so the factory holds no observer or dispatcher of its own.
 */
package ru.lorrevio.client.call.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;

/**
 * No scope name is recorded, and each get() constructs a new observer, so two get() calls through
 * this factory never return the same observer.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationEventsObserver_Factory implements Factory<ConversationEventsObserver> {
  public final Provider<Scopes> scopesProvider;

  public final Provider<ConversationCustomEventDispatcher> conversationCustomEventDispatcherProvider;

  public ConversationEventsObserver_Factory(Provider<Scopes> scopesProvider,
      Provider<ConversationCustomEventDispatcher> conversationCustomEventDispatcherProvider) {
    this.scopesProvider = scopesProvider;
    this.conversationCustomEventDispatcherProvider = conversationCustomEventDispatcherProvider;
  }

  @Override
  public ConversationEventsObserver get() {
    return newInstance(scopesProvider.get(), conversationCustomEventDispatcherProvider.get());
  }

  public static ConversationEventsObserver_Factory create(Provider<Scopes> scopesProvider,
      Provider<ConversationCustomEventDispatcher> conversationCustomEventDispatcherProvider) {
    return new ConversationEventsObserver_Factory(scopesProvider, conversationCustomEventDispatcherProvider);
  }

  public static ConversationEventsObserver newInstance(Scopes scopes,
      ConversationCustomEventDispatcher conversationCustomEventDispatcher) {
    return new ConversationEventsObserver(scopes, conversationCustomEventDispatcher);
  }
}
