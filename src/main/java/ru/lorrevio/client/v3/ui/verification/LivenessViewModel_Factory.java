/*
 * Builds LivenessViewModel objects. get() resolves the repository and analytics providers at call
 * time and passes both to newInstance, which calls the constructor, so each get() yields a new
 * view model. The constructor and create only store the providers and fetch nothing.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.liveness.LivenessRepository;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LivenessViewModel_Factory implements Factory<LivenessViewModel> {
    public final Provider<LivenessRepository> livenessRepositoryProvider;

    public final Provider<AnalyticsController> analyticsControllerProvider;

    public LivenessViewModel_Factory(Provider<LivenessRepository> livenessRepositoryProvider,
            Provider<AnalyticsController> analyticsControllerProvider) {
        this.livenessRepositoryProvider = livenessRepositoryProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
    }

    @Override
    public LivenessViewModel get() {
        // Providers are read in constructor parameter order, repository before analytics, and each
        // is fetched again on every call.
        return newInstance(livenessRepositoryProvider.get(), analyticsControllerProvider.get());
    }

    public static LivenessViewModel_Factory create(
            Provider<LivenessRepository> livenessRepositoryProvider,
            Provider<AnalyticsController> analyticsControllerProvider) {
        return new LivenessViewModel_Factory(livenessRepositoryProvider, analyticsControllerProvider);
    }

    public static LivenessViewModel newInstance(LivenessRepository livenessRepository,
            AnalyticsController analyticsController) {
        return new LivenessViewModel(livenessRepository, analyticsController);
    }
}
