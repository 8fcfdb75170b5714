/*
 * Produces LogoutInteractor instances from six providers covering authorization, push,
 * EdnaRepository, the Android Context, navigation and deep-link extraction. The constructor and
 * the static create() both just store the providers. Each get() resolves all six and forwards them
 * to newInstance, the single place the LogoutInteractor constructor is called. There is no
 * caching, so every get() yields a fresh interactor and a fresh request to each provider.
 */
package ru.lorrevio.client.v3.domain.interactors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.auth.AuthorizeRepository;
import ru.lorrevio.client.core_module.edna.EdnaRepository;
import ru.lorrevio.client.core_module.push.PushRepository;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.interactors.splash.DeepLinkExtractorInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  public final Provider<AuthorizeRepository> authorizeRepositoryProvider;

  public final Provider<PushRepository> pushRepositoryProvider;

  public final Provider<EdnaRepository> ednaRepositoryProvider;

  /**
   * The Context is injected through a provider like the other dependencies, so the binding behind
   * this provider decides which Context instance the interactor gets.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider;

  public LogoutInteractor_Factory(Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<EdnaRepository> ednaRepositoryProvider, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider) {
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.ednaRepositoryProvider = ednaRepositoryProvider;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.deepLinkExtractorInteractorProvider = deepLinkExtractorInteractorProvider;
  }

  @Override
  public LogoutInteractor get() {
    // All six providers are resolved before the interactor is constructed; if any provider's get()
    // throws, no interactor is created and the exception propagates.
    return newInstance(authorizeRepositoryProvider.get(), pushRepositoryProvider.get(), ednaRepositoryProvider.get(), contextProvider.get(), navigatorProvider.get(), deepLinkExtractorInteractorProvider.get());
  }

  public static LogoutInteractor_Factory create(
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<EdnaRepository> ednaRepositoryProvider, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider) {
    return new LogoutInteractor_Factory(authorizeRepositoryProvider, pushRepositoryProvider, ednaRepositoryProvider, contextProvider, navigatorProvider, deepLinkExtractorInteractorProvider);
  }

  /**
   * The parameter order here, with Context fourth, must match both get() and the LogoutInteractor
   * constructor.
   */
  public static LogoutInteractor newInstance(AuthorizeRepository authorizeRepository,
      PushRepository pushRepository, EdnaRepository ednaRepository, Context context,
      Navigator navigator, DeepLinkExtractorInteractor deepLinkExtractorInteractor) {
    return new LogoutInteractor(authorizeRepository, pushRepository, ednaRepository, context, navigator, deepLinkExtractorInteractor);
  }
}
