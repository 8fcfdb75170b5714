/*
 * Creates GiftsShowcaseViewModelOld instances whose only dependency is a NoticeController taken
 * from a provider stored at construction. get resolves that provider and forwards the value to
 * newInstance, which calls the view model constructor.
 */
package ru.lorrevio.client.v3.mvp.gifts.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.NoticeController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GiftsShowcaseViewModelOld_Factory implements Factory<GiftsShowcaseViewModelOld> {
    public final Provider<NoticeController> noticeControllerProvider;

    public GiftsShowcaseViewModelOld_Factory(Provider<NoticeController> noticeControllerProvider) {
        this.noticeControllerProvider = noticeControllerProvider;
    }

    @Override
    public GiftsShowcaseViewModelOld get() {
        // The provider is queried on every call and a new view model is constructed each time;
        // nothing is cached here.
        return newInstance(noticeControllerProvider.get());
    }

    public static GiftsShowcaseViewModelOld_Factory create(
            Provider<NoticeController> noticeControllerProvider) {
        return new GiftsShowcaseViewModelOld_Factory(noticeControllerProvider);
    }

    // Can be used directly with an existing NoticeController, skipping the provider.
    public static GiftsShowcaseViewModelOld newInstance(NoticeController noticeController) {
        return new GiftsShowcaseViewModelOld(noticeController);
    }
}
