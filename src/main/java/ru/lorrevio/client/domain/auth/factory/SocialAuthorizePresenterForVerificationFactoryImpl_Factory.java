/*
 * Supplies SocialAuthorizePresenterForVerificationFactoryImpl, whose only dependency is the
 * PKCE-based VK authorization use case. The single stored provider is resolved on each get call,
 * and the result goes to newInstance, which calls the constructor. The binding is unscoped.
 */
package ru.lorrevio.client.domain.auth.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthByPKCEUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAuthorizePresenterForVerificationFactoryImpl_Factory implements Factory<SocialAuthorizePresenterForVerificationFactoryImpl> {
  // The same VkAuthByPKCEUseCase type is also injected into the auth variant of this factory, so
  // whether the two share an instance depends only on how the use case is bound.
  public final Provider<VkAuthByPKCEUseCase> vkAuthByPKCEUseCaseProvider;

  public SocialAuthorizePresenterForVerificationFactoryImpl_Factory(
      Provider<VkAuthByPKCEUseCase> vkAuthByPKCEUseCaseProvider) {
    this.vkAuthByPKCEUseCaseProvider = vkAuthByPKCEUseCaseProvider;
  }

  @Override
  public SocialAuthorizePresenterForVerificationFactoryImpl get() {
    // A new object is created on every call, with a use case taken fresh from the provider.
    return newInstance(vkAuthByPKCEUseCaseProvider.get());
  }

  public static SocialAuthorizePresenterForVerificationFactoryImpl_Factory create(
      Provider<VkAuthByPKCEUseCase> vkAuthByPKCEUseCaseProvider) {
    return new SocialAuthorizePresenterForVerificationFactoryImpl_Factory(vkAuthByPKCEUseCaseProvider);
  }

  public static SocialAuthorizePresenterForVerificationFactoryImpl newInstance(
      VkAuthByPKCEUseCase vkAuthByPKCEUseCase) {
    return new SocialAuthorizePresenterForVerificationFactoryImpl(vkAuthByPKCEUseCase);
  }
}
