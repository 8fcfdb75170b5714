/*
 * Builds HangUpUseCase objects around a CallController from the one stored provider. get() fetches
 * the controller and passes it to newInstance(), the only constructor call, while create() just
 * stores the provider.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.CallController;

/**
 * Unscoped: a new use case is constructed on each get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HangUpUseCase_Factory implements Factory<HangUpUseCase> {
  public final Provider<CallController> callControllerProvider;

  public HangUpUseCase_Factory(Provider<CallController> callControllerProvider) {
    this.callControllerProvider = callControllerProvider;
  }

  @Override
  public HangUpUseCase get() {
    return newInstance(callControllerProvider.get());
  }

  public static HangUpUseCase_Factory create(Provider<CallController> callControllerProvider) {
    return new HangUpUseCase_Factory(callControllerProvider);
  }

  public static HangUpUseCase newInstance(CallController callController) {
    return new HangUpUseCase(callController);
  }
}
