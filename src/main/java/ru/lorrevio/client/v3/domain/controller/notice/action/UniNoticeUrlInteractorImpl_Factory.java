/*
 * Creates UniNoticeUrlInteractorImpl objects from a single Navigator provider. get() asks the
 * provider for a navigator and passes it to newInstance, which calls the constructor, while
 * create() only wraps the provider.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UniNoticeUrlInteractorImpl_Factory implements Factory<UniNoticeUrlInteractorImpl> {
  public final Provider<Navigator> navigatorProvider;

  public UniNoticeUrlInteractorImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UniNoticeUrlInteractorImpl get() {
    // Each call returns a new interactor, because nothing here caches the result despite the
    // Singleton scope metadata.
    return newInstance(navigatorProvider.get());
  }

  public static UniNoticeUrlInteractorImpl_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new UniNoticeUrlInteractorImpl_Factory(navigatorProvider);
  }

  public static UniNoticeUrlInteractorImpl newInstance(Navigator navigator) {
    return new UniNoticeUrlInteractorImpl(navigator);
  }
}
