/*
 * Dagger factory that builds ShowOnlyOneNoticeStrategy objects and takes their INoticeViewFactory
 * dependency from a Provider at build time.
 */
package ru.lorrevio.client.v3.ui.widget.notice.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeViewFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowOnlyOneNoticeStrategy_Factory implements Factory<ShowOnlyOneNoticeStrategy> {
  public final Provider<INoticeViewFactory> providerProvider;

  public ShowOnlyOneNoticeStrategy_Factory(Provider<INoticeViewFactory> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ShowOnlyOneNoticeStrategy get() {
    // The provider is queried on every call, and a new strategy is built each time because this
    // factory keeps no instance of its own.
    return newInstance(providerProvider.get());
  }

  public static ShowOnlyOneNoticeStrategy_Factory create(
      Provider<INoticeViewFactory> providerProvider) {
    return new ShowOnlyOneNoticeStrategy_Factory(providerProvider);
  }

  /**
   * Static entry point for callers that already hold the dependency and do not need the provider.
   */
  public static ShowOnlyOneNoticeStrategy newInstance(INoticeViewFactory provider) {
    return new ShowOnlyOneNoticeStrategy(provider);
  }
}
