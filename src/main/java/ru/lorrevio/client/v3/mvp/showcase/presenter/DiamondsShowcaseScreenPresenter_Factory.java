/*
 * Creates DiamondsShowcaseScreenPresenter objects from an IMvpLifecycleView dependency. create
 * wraps the provider, get resolves the lifecycle view and passes it to newInstance, and
 * newInstance can also be called directly when the view is already at hand, skipping the provider.
 */
package ru.lorrevio.client.v3.mvp.showcase.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiamondsShowcaseScreenPresenter_Factory implements Factory<DiamondsShowcaseScreenPresenter> {
  public final Provider<IMvpLifecycleView> lifecycleViewProvider;

  public DiamondsShowcaseScreenPresenter_Factory(
      Provider<IMvpLifecycleView> lifecycleViewProvider) {
    this.lifecycleViewProvider = lifecycleViewProvider;
  }

  @Override
  public DiamondsShowcaseScreenPresenter get() {
    // No caching happens here: two get calls yield two distinct presenters, even if the provider
    // returns the same lifecycle view both times.
    return newInstance(lifecycleViewProvider.get());
  }

  public static DiamondsShowcaseScreenPresenter_Factory create(
      Provider<IMvpLifecycleView> lifecycleViewProvider) {
    return new DiamondsShowcaseScreenPresenter_Factory(lifecycleViewProvider);
  }

  public static DiamondsShowcaseScreenPresenter newInstance(IMvpLifecycleView lifecycleView) {
    return new DiamondsShowcaseScreenPresenter(lifecycleView);
  }
}
