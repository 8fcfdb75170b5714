/*
 * Builds FeaturePhotoViewModel instances for dependency injection from a NoticeController and an
 * EncountersRepository, each drawn from a provider stored when the factory is made. The static
 * create method wraps the two providers into a factory. get resolves both providers and hands the
 * results to newInstance, which is the only place that calls the view model constructor.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.encounters.EncountersRepository;
import ru.lorrevio.client.v3.domain.controller.NoticeController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FeaturePhotoViewModel_Factory implements Factory<FeaturePhotoViewModel> {
    public final Provider<NoticeController> noticeControllerProvider;

    public final Provider<EncountersRepository> encountersRepositoryProvider;

    public FeaturePhotoViewModel_Factory(Provider<NoticeController> noticeControllerProvider,
            Provider<EncountersRepository> encountersRepositoryProvider) {
        this.noticeControllerProvider = noticeControllerProvider;
        this.encountersRepositoryProvider = encountersRepositoryProvider;
    }

    @Override
    public FeaturePhotoViewModel get() {
        // Each call asks both providers again and builds a fresh view model. The factory keeps no
        // result, so repeated calls give distinct objects unless the providers themselves hand out
        // shared instances.
        return newInstance(noticeControllerProvider.get(), encountersRepositoryProvider.get());
    }

    public static FeaturePhotoViewModel_Factory create(
            Provider<NoticeController> noticeControllerProvider,
            Provider<EncountersRepository> encountersRepositoryProvider) {
        return new FeaturePhotoViewModel_Factory(noticeControllerProvider, encountersRepositoryProvider);
    }

    public static FeaturePhotoViewModel newInstance(NoticeController noticeController,
            EncountersRepository encountersRepository) {
        return new FeaturePhotoViewModel(noticeController, encountersRepository);
    }
}
