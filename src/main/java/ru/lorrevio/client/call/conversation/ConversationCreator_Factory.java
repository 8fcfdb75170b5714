/*
 * Builds ConversationCreator objects from four dependencies: the make-call and answer-call use
 * cases, the conversation factory provider and the conversation holder. Callers either wire the
 * factory through create(), passing one Provider per dependency, and then call get(), or skip
 * providers and call newInstance() with objects they already hold. get() pulls one value from each
 * provider and hands them to newInstance(), the single place the constructor runs, so the argument
 * order lives in one spot. Beyond the four final provider references the factory keeps no state.
 */
package ru.lorrevio.client.call.conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.ConversationFactoryProvider;
import ru.lorrevio.client.call.usecase.AnswerCallUseCase;
import ru.lorrevio.client.call.usecase.MakeCallUseCase;

/**
 * No scope name is recorded here, unlike the Singleton-scoped factories, and get() constructs a
 * new ConversationCreator on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationCreator_Factory implements Factory<ConversationCreator> {
  public final Provider<MakeCallUseCase> makeCallUseCaseProvider;

  public final Provider<AnswerCallUseCase> answerCallUseCaseProvider;

  public final Provider<ConversationFactoryProvider> conversationFactoryProvider;

  public final Provider<ConversationHolder> conversationHolderProvider;

  public ConversationCreator_Factory(
      Provider<MakeCallUseCase> makeCallUseCaseProvider,
      Provider<AnswerCallUseCase> answerCallUseCaseProvider,
      Provider<ConversationFactoryProvider> conversationFactoryProvider,
      Provider<ConversationHolder> conversationHolderProvider) {
    this.makeCallUseCaseProvider = makeCallUseCaseProvider;
    this.answerCallUseCaseProvider = answerCallUseCaseProvider;
    this.conversationFactoryProvider = conversationFactoryProvider;
    this.conversationHolderProvider = conversationHolderProvider;
  }

  @Override
  public ConversationCreator get() {
    // Java evaluates arguments left to right, so the providers are queried once each per call in
    // declaration order, from make-call to holder.
    return newInstance(makeCallUseCaseProvider.get(), answerCallUseCaseProvider.get(), conversationFactoryProvider.get(), conversationHolderProvider.get());
  }

  public static ConversationCreator_Factory create(
      Provider<MakeCallUseCase> makeCallUseCaseProvider,
      Provider<AnswerCallUseCase> answerCallUseCaseProvider,
      Provider<ConversationFactoryProvider> conversationFactoryProvider,
      Provider<ConversationHolder> conversationHolderProvider) {
    return new ConversationCreator_Factory(makeCallUseCaseProvider, answerCallUseCaseProvider, conversationFactoryProvider, conversationHolderProvider);
  }

  public static ConversationCreator newInstance(MakeCallUseCase makeCallUseCase,
      AnswerCallUseCase answerCallUseCase, ConversationFactoryProvider conversationFactoryProvider,
      ConversationHolder conversationHolder) {
    return new ConversationCreator(makeCallUseCase, answerCallUseCase, conversationFactoryProvider, conversationHolder);
  }
}
