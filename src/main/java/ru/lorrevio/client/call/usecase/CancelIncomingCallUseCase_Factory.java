/*
 * Builds CancelIncomingCallUseCase objects from the same two dependencies as the busy-call
 * factory: a CallController and an AnswerCallUseCase. get() reads both providers in that order and
 * forwards the values to newInstance(), which alone invokes the constructor. create() only wraps
 * the providers in a new factory.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.CallController;

/**
 * Unscoped metadata: the factory holds no instance of its own, only the two providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelIncomingCallUseCase_Factory implements Factory<CancelIncomingCallUseCase> {
  public final Provider<CallController> callControllerProvider;

  public final Provider<AnswerCallUseCase> answerCallUseCaseProvider;

  public CancelIncomingCallUseCase_Factory(Provider<CallController> callControllerProvider,
      Provider<AnswerCallUseCase> answerCallUseCaseProvider) {
    this.callControllerProvider = callControllerProvider;
    this.answerCallUseCaseProvider = answerCallUseCaseProvider;
  }

  @Override
  public CancelIncomingCallUseCase get() {
    // Each call asks both providers again instead of reusing results from an earlier call.
    return newInstance(callControllerProvider.get(), answerCallUseCaseProvider.get());
  }

  public static CancelIncomingCallUseCase_Factory create(
      Provider<CallController> callControllerProvider,
      Provider<AnswerCallUseCase> answerCallUseCaseProvider) {
    return new CancelIncomingCallUseCase_Factory(callControllerProvider, answerCallUseCaseProvider);
  }

  public static CancelIncomingCallUseCase newInstance(CallController callController,
      AnswerCallUseCase answerCallUseCase) {
    return new CancelIncomingCallUseCase(callController, answerCallUseCase);
  }
}
