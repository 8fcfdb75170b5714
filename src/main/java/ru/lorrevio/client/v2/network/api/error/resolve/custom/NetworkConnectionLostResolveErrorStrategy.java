/*
 * Handles its error by opening the network error screen with NetworkErrorType.NETWORK, except when
 * the current activity is a CacheableScreen. The Navigator is injected in the constructor before
 * any resolve call.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v3.ui.common.CacheableScreen;
import ru.lorrevio.client.v3.ui.network.NetworkErrorType;

public class NetworkConnectionLostResolveErrorStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    public NetworkConnectionLostResolveErrorStrategy() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint navigationStartPoint, ApiError error) {
        // For a CacheableScreen, nothing is opened and neither notify method is called, so this
        // call reports no outcome.
        if (navigationStartPoint.getActivity() instanceof CacheableScreen) {
            return;
        }

        mNavigator.openNetworkErrorScreen(navigationStartPoint, NetworkErrorType.NETWORK);
    }

}
