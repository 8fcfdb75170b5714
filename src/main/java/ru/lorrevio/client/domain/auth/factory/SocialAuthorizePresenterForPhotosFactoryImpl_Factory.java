/*
 * Builds SocialAuthorizePresenterForPhotosFactoryImpl from a VK access-token authorization use
 * case and an OkAccessTokenLiveData holder. create or the public constructor stores one provider
 * for each of the two. get resolves both and passes them to newInstance, which calls the
 * constructor. Because the binding is unscoped, nothing is reused between calls.
 */
package ru.lorrevio.client.domain.auth.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.repository_module.auth.OkAccessTokenLiveData;
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthByAccessTokenUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAuthorizePresenterForPhotosFactoryImpl_Factory implements Factory<SocialAuthorizePresenterForPhotosFactoryImpl> {
  public final Provider<VkAuthByAccessTokenUseCase> vkAuthByAccessTokenUseCaseProvider;

  // Whether the token holder is shared between built objects depends only on how this provider is
  // scoped; the factory adds no caching.
  public final Provider<OkAccessTokenLiveData> okAccessTokenLiveDataProvider;

  public SocialAuthorizePresenterForPhotosFactoryImpl_Factory(
      Provider<VkAuthByAccessTokenUseCase> vkAuthByAccessTokenUseCaseProvider,
      Provider<OkAccessTokenLiveData> okAccessTokenLiveDataProvider) {
    this.vkAuthByAccessTokenUseCaseProvider = vkAuthByAccessTokenUseCaseProvider;
    this.okAccessTokenLiveDataProvider = okAccessTokenLiveDataProvider;
  }

  @Override
  public SocialAuthorizePresenterForPhotosFactoryImpl get() {
    // The use case is obtained first and the token holder second, which matches the order of the
    // constructor's parameters.
    return newInstance(vkAuthByAccessTokenUseCaseProvider.get(), okAccessTokenLiveDataProvider.get());
  }

  public static SocialAuthorizePresenterForPhotosFactoryImpl_Factory create(
      Provider<VkAuthByAccessTokenUseCase> vkAuthByAccessTokenUseCaseProvider,
      Provider<OkAccessTokenLiveData> okAccessTokenLiveDataProvider) {
    return new SocialAuthorizePresenterForPhotosFactoryImpl_Factory(vkAuthByAccessTokenUseCaseProvider, okAccessTokenLiveDataProvider);
  }

  public static SocialAuthorizePresenterForPhotosFactoryImpl newInstance(
      VkAuthByAccessTokenUseCase vkAuthByAccessTokenUseCase,
      OkAccessTokenLiveData okAccessTokenLiveData) {
    // This static form lets callers that already hold both dependencies build the object without
    // using any providers.
    return new SocialAuthorizePresenterForPhotosFactoryImpl(vkAuthByAccessTokenUseCase, okAccessTokenLiveData);
  }
}
