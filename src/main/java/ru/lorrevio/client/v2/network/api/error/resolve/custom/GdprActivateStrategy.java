/*
 * Handles its error by asking the injected Navigator to open the invite-friends screen from the
 * given start point. The constructor injects the Navigator, so it is set before doResolve can run.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;

public class GdprActivateStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    public GdprActivateStrategy() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint navigationStartPoint, ApiError error) {
        mNavigator.openInviteFriends(navigationStartPoint);
    }
}
