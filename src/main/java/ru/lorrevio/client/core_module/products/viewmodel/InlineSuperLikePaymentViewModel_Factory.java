/*
 * Builds InlineSuperLikePaymentViewModel objects from a single InlineSuperLikePaymentUsecase
 * provider: create() wraps the provider, get() resolves it, and newInstance calls the view model
 * constructor.
 */
package ru.lorrevio.client.core_module.products.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.usecase.superlike.InlineSuperLikePaymentUsecase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InlineSuperLikePaymentViewModel_Factory implements Factory<InlineSuperLikePaymentViewModel> {
  /**
   * Final and set once in the constructor, so every view model from this factory draws from the
   * same provider.
   */
  public final Provider<InlineSuperLikePaymentUsecase> usecaseProvider;

  public InlineSuperLikePaymentViewModel_Factory(
      Provider<InlineSuperLikePaymentUsecase> usecaseProvider) {
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public InlineSuperLikePaymentViewModel get() {
    // The use case is requested on every call; since InlineSuperLikePaymentUsecase_Factory keeps
    // no instance, a provider backed by it gives each view model its own use case.
    return newInstance(usecaseProvider.get());
  }

  public static InlineSuperLikePaymentViewModel_Factory create(
      Provider<InlineSuperLikePaymentUsecase> usecaseProvider) {
    return new InlineSuperLikePaymentViewModel_Factory(usecaseProvider);
  }

  /**
   * Returns a new view model on each call, built around the given use case.
   */
  public static InlineSuperLikePaymentViewModel newInstance(
      InlineSuperLikePaymentUsecase usecase) {
    return new InlineSuperLikePaymentViewModel(usecase);
  }
}
