/*
 * Supplies PhotoviewerViewPresenter objects by pairing a view provider with an ApiNoticeListener
 * provider. The constructor only stores both, and get() resolves them and passes them to
 * newInstance, which calls the presenter constructor.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener;
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoviewerViewPresenter_Factory implements Factory<PhotoviewerViewPresenter> {
  public final Provider<IPhotoviewerView> viewProvider;

  public final Provider<ApiNoticeListener> listenerProvider;

  public PhotoviewerViewPresenter_Factory(Provider<IPhotoviewerView> viewProvider,
      Provider<ApiNoticeListener> listenerProvider) {
    this.viewProvider = viewProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public PhotoviewerViewPresenter get() {
    // The view is resolved before the listener, because Java evaluates arguments left to right. If
    // the view provider throws, the listener provider is not called and no presenter is created.
    return newInstance(viewProvider.get(), listenerProvider.get());
  }

  public static PhotoviewerViewPresenter_Factory create(Provider<IPhotoviewerView> viewProvider,
      Provider<ApiNoticeListener> listenerProvider) {
    return new PhotoviewerViewPresenter_Factory(viewProvider, listenerProvider);
  }

  public static PhotoviewerViewPresenter newInstance(IPhotoviewerView view,
      ApiNoticeListener listener) {
    return new PhotoviewerViewPresenter(view, listener);
  }
}
