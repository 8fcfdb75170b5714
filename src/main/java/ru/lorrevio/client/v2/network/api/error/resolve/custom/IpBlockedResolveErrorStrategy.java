/*
 * Handles its error by opening the lock screen with LockType.IP together with the error's own
 * type. The Navigator used for this is injected in the constructor, before doResolve can be
 * reached. Success or failure is reported later through the base class's notify methods.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v3.ui.lockuser.LockType;

public class IpBlockedResolveErrorStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    public IpBlockedResolveErrorStrategy() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint navigationStartPoint, ApiError error) {
        mNavigator.openLockScreen(navigationStartPoint, LockType.IP, error.getType());
    }

}
