/*
 * Answers an API error by opening the network error screen with the SSL type, using a Navigator
 * that the object injects into itself when it is built.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v3.ui.network.NetworkErrorType;

public class SSLResolveErrorStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    public SSLResolveErrorStrategy() {
        // Runs before doResolve can be called, so mNavigator is never read unset unless the
        // component leaves it unset.
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint sp, ApiError error) {
        // The error is ignored, so every error sent here shows the same SSL screen.
        mNavigator.openNetworkErrorScreen(sp, NetworkErrorType.SSL);
    }
}
