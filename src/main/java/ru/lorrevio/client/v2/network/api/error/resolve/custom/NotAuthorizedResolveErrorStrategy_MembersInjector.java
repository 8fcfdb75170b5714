/*
 * Fills the five @Inject fields of a NotAuthorizedResolveErrorStrategy from Dagger providers.
 * create wraps one provider per field. injectMembers asks each provider for a value and passes it
 * to the matching static inject method, which assigns it straight to the instance's field. Those
 * static methods can also be called alone to set a single field. Because another class writes
 * these fields directly, they must stay visible within this package.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.auth.AuthorizeRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

@DaggerGenerated
@QualifierMetadata
public final class NotAuthorizedResolveErrorStrategy_MembersInjector implements MembersInjector<NotAuthorizedResolveErrorStrategy> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks them again. Whether
   * that returns a shared object or a new one depends on the binding behind each provider.
   */
  private final Provider<IAccountGateway> mAccountGatewayProvider;

  private final Provider<AuthorizeRepository> mAuthorizeRepositoryProvider;

  private final Provider<LogoutInteractor> mLogoutInteractorProvider;

  private final Provider<IPerformanceTracer> mTracerProvider;

  private final Provider<ActiveScreenProvider> mActiveScreenProvider;

  /**
   * Private, so instances come only through create. No provider is checked for null here, so a
   * null one fails later, with a NullPointerException, when injectMembers calls get on it.
   */
  private NotAuthorizedResolveErrorStrategy_MembersInjector(
      Provider<IAccountGateway> mAccountGatewayProvider,
      Provider<AuthorizeRepository> mAuthorizeRepositoryProvider,
      Provider<LogoutInteractor> mLogoutInteractorProvider,
      Provider<IPerformanceTracer> mTracerProvider,
      Provider<ActiveScreenProvider> mActiveScreenProvider) {
    this.mAccountGatewayProvider = mAccountGatewayProvider;
    this.mAuthorizeRepositoryProvider = mAuthorizeRepositoryProvider;
    this.mLogoutInteractorProvider = mLogoutInteractorProvider;
    this.mTracerProvider = mTracerProvider;
    this.mActiveScreenProvider = mActiveScreenProvider;
  }

  public static MembersInjector<NotAuthorizedResolveErrorStrategy> create(
      Provider<IAccountGateway> mAccountGatewayProvider,
      Provider<AuthorizeRepository> mAuthorizeRepositoryProvider,
      Provider<LogoutInteractor> mLogoutInteractorProvider,
      Provider<IPerformanceTracer> mTracerProvider,
      Provider<ActiveScreenProvider> mActiveScreenProvider) {
    return new NotAuthorizedResolveErrorStrategy_MembersInjector(mAccountGatewayProvider, mAuthorizeRepositoryProvider, mLogoutInteractorProvider, mTracerProvider, mActiveScreenProvider);
  }

  /**
   * Fields are set in a fixed order, account gateway first and active screen provider last. If one
   * get call throws, the fields before it are already set and the ones after it are left as they
   * were, so the instance ends up partly injected.
   */
  @Override
  public void injectMembers(NotAuthorizedResolveErrorStrategy instance) {
    injectMAccountGateway(instance, mAccountGatewayProvider.get());
    injectMAuthorizeRepository(instance, mAuthorizeRepositoryProvider.get());
    injectMLogoutInteractor(instance, mLogoutInteractorProvider.get());
    injectMTracer(instance, mTracerProvider.get());
    injectMActiveScreenProvider(instance, mActiveScreenProvider.get());
  }

  /**
   * The annotation names the field this method writes. The assignment below reaches that field
   * directly, so renaming it on the strategy breaks this code.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.NotAuthorizedResolveErrorStrategy.mAccountGateway")
  public static void injectMAccountGateway(NotAuthorizedResolveErrorStrategy instance,
      IAccountGateway mAccountGateway) {
    instance.mAccountGateway = mAccountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.NotAuthorizedResolveErrorStrategy.mAuthorizeRepository")
  public static void injectMAuthorizeRepository(NotAuthorizedResolveErrorStrategy instance,
      AuthorizeRepository mAuthorizeRepository) {
    instance.mAuthorizeRepository = mAuthorizeRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.NotAuthorizedResolveErrorStrategy.mLogoutInteractor")
  public static void injectMLogoutInteractor(NotAuthorizedResolveErrorStrategy instance,
      LogoutInteractor mLogoutInteractor) {
    instance.mLogoutInteractor = mLogoutInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.NotAuthorizedResolveErrorStrategy.mTracer")
  public static void injectMTracer(NotAuthorizedResolveErrorStrategy instance,
      IPerformanceTracer mTracer) {
    instance.mTracer = mTracer;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.NotAuthorizedResolveErrorStrategy.mActiveScreenProvider")
  public static void injectMActiveScreenProvider(NotAuthorizedResolveErrorStrategy instance,
      ActiveScreenProvider mActiveScreenProvider) {
    instance.mActiveScreenProvider = mActiveScreenProvider;
  }
}
