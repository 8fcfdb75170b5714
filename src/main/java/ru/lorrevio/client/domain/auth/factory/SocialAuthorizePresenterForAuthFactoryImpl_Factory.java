/*
 * Assembles SocialAuthorizePresenterForAuthFactoryImpl from three dependencies: a PKCE-based VK
 * authorization use case, a notice repository, and a Scopes object. The constructor or create
 * stores one provider per dependency. get resolves all three and forwards them to newInstance,
 * which calls the constructor. The binding is unscoped, so every get call builds a new object.
 */
package ru.lorrevio.client.domain.auth.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthByPKCEUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAuthorizePresenterForAuthFactoryImpl_Factory implements Factory<SocialAuthorizePresenterForAuthFactoryImpl> {
  // These provider fields are public and final, so they are set once at construction and can also
  // be read directly by code that holds this factory.
  public final Provider<VkAuthByPKCEUseCase> vkAuthByPKCEUseCaseProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<Scopes> scopesProvider;

  // This constructor is public here, unlike in the db source factories, so callers may use it
  // directly instead of create; both do the same thing.
  public SocialAuthorizePresenterForAuthFactoryImpl_Factory(
      Provider<VkAuthByPKCEUseCase> vkAuthByPKCEUseCaseProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider, Provider<Scopes> scopesProvider) {
    this.vkAuthByPKCEUseCaseProvider = vkAuthByPKCEUseCaseProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public SocialAuthorizePresenterForAuthFactoryImpl get() {
    // The providers are resolved left to right on each call, and the results are passed in the
    // same order that the constructor declares.
    return newInstance(vkAuthByPKCEUseCaseProvider.get(), uniNoticeRepositoryProvider.get(), scopesProvider.get());
  }

  public static SocialAuthorizePresenterForAuthFactoryImpl_Factory create(
      Provider<VkAuthByPKCEUseCase> vkAuthByPKCEUseCaseProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider, Provider<Scopes> scopesProvider) {
    return new SocialAuthorizePresenterForAuthFactoryImpl_Factory(vkAuthByPKCEUseCaseProvider, uniNoticeRepositoryProvider, scopesProvider);
  }

  public static SocialAuthorizePresenterForAuthFactoryImpl newInstance(
      VkAuthByPKCEUseCase vkAuthByPKCEUseCase, UniNoticeRepository uniNoticeRepository,
      Scopes scopes) {
    // No checks are made on the arguments; each value goes straight to the constructor.
    return new SocialAuthorizePresenterForAuthFactoryImpl(vkAuthByPKCEUseCase, uniNoticeRepository, scopes);
  }
}
