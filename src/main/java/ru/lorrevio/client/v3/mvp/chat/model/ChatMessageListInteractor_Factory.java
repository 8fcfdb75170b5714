/*
 * Dagger factory for ChatMessageListInteractor. The interactor is built from the main chat
 * repository, the support chat repository, the contact repository and a Scopes object. The
 * constructor keeps the four providers, and get() requests one value from each and passes them to
 * newInstance, which calls the interactor's constructor with the same argument order. The factory
 * caches nothing, so two get() calls give two interactors.
 */
package ru.lorrevio.client.v3.mvp.chat.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.chat.ChatRepository;
import ru.lorrevio.client.core_module.chat.ChatSupportRepository;
import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.utils.Scopes;

/**
 * ActivityScope is only recorded as metadata on the class. This factory still builds a new
 * interactor on every get().
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMessageListInteractor_Factory implements Factory<ChatMessageListInteractor> {
  public final Provider<ChatRepository> repositoryProvider;

  public final Provider<ChatSupportRepository> supportRepositoryProvider;

  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<Scopes> scopesProvider;

  public ChatMessageListInteractor_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<ChatSupportRepository> supportRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider, Provider<Scopes> scopesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.scopesProvider = scopesProvider;
  }

  // Providers are asked left to right: chat repository, support repository, contact repository,
  // then Scopes. A provider that throws stops construction before the later ones are asked.
  @Override
  public ChatMessageListInteractor get() {
    return newInstance(repositoryProvider.get(), supportRepositoryProvider.get(), contactRepositoryProvider.get(), scopesProvider.get());
  }

  // Static entry that wraps the four providers without resolving any of them. Nothing is requested
  // until get() runs.
  public static ChatMessageListInteractor_Factory create(
      Provider<ChatRepository> repositoryProvider,
      Provider<ChatSupportRepository> supportRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider, Provider<Scopes> scopesProvider) {
    return new ChatMessageListInteractor_Factory(repositoryProvider, supportRepositoryProvider, contactRepositoryProvider, scopesProvider);
  }

  // Builds an interactor straight from ready dependencies, for callers that do not hold providers.
  public static ChatMessageListInteractor newInstance(ChatRepository repository,
      ChatSupportRepository supportRepository, IContactRepository contactRepository,
      Scopes scopes) {
    return new ChatMessageListInteractor(repository, supportRepository, contactRepository, scopes);
  }
}
