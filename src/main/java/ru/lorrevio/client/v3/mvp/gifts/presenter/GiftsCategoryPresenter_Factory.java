/*
 * Builds GiftsCategoryPresenter instances from a category view and a session settings gateway,
 * each held as a provider captured by the constructor or by create. get resolves both and passes
 * them to newInstance, the only place that calls the presenter constructor.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsCategoryView;

/**
 * The annotation records the fragment scope name as metadata only. This class caches nothing, and
 * each get constructs a new presenter.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GiftsCategoryPresenter_Factory implements Factory<GiftsCategoryPresenter> {
    public final Provider<IGiftsCategoryView> giftsCategoryViewProvider;

    public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

    public GiftsCategoryPresenter_Factory(Provider<IGiftsCategoryView> giftsCategoryViewProvider,
            Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
        this.giftsCategoryViewProvider = giftsCategoryViewProvider;
        this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    }

    @Override
    public GiftsCategoryPresenter get() {
        // The view provider is asked before the session settings provider, matching the order of
        // the constructor's parameters.
        return newInstance(giftsCategoryViewProvider.get(), sessionSettingsGatewayProvider.get());
    }

    public static GiftsCategoryPresenter_Factory create(
            Provider<IGiftsCategoryView> giftsCategoryViewProvider,
            Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
        return new GiftsCategoryPresenter_Factory(giftsCategoryViewProvider, sessionSettingsGatewayProvider);
    }

    public static GiftsCategoryPresenter newInstance(IGiftsCategoryView giftsCategoryView,
            ISessionSettingsGateway sessionSettingsGateway) {
        return new GiftsCategoryPresenter(giftsCategoryView, sessionSettingsGateway);
    }
}
