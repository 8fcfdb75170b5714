/*
 * Builds CallIsBusyUseCase objects from a CallController and an AnswerCallUseCase. get() queries
 * the controller provider first and the answer-call provider second, then hands both to
 * newInstance(), the one place the constructor runs.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.CallController;

/**
 * No scope is recorded, so each get() builds a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallIsBusyUseCase_Factory implements Factory<CallIsBusyUseCase> {
  public final Provider<CallController> callControllerProvider;

  /**
   * The answer-call dependency comes through this provider, so whether get() receives a new or a
   * shared object depends on the provider passed to create().
   */
  public final Provider<AnswerCallUseCase> answerCallUseCaseProvider;

  public CallIsBusyUseCase_Factory(Provider<CallController> callControllerProvider,
      Provider<AnswerCallUseCase> answerCallUseCaseProvider) {
    this.callControllerProvider = callControllerProvider;
    this.answerCallUseCaseProvider = answerCallUseCaseProvider;
  }

  @Override
  public CallIsBusyUseCase get() {
    return newInstance(callControllerProvider.get(), answerCallUseCaseProvider.get());
  }

  public static CallIsBusyUseCase_Factory create(Provider<CallController> callControllerProvider,
      Provider<AnswerCallUseCase> answerCallUseCaseProvider) {
    return new CallIsBusyUseCase_Factory(callControllerProvider, answerCallUseCaseProvider);
  }

  public static CallIsBusyUseCase newInstance(CallController callController,
      AnswerCallUseCase answerCallUseCase) {
    return new CallIsBusyUseCase(callController, answerCallUseCase);
  }
}
