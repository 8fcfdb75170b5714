/*
 * Answers an API error by opening the lock screen with the NAME lock type and the error's type,
 * using a Navigator that the object injects into itself when it is built.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v3.ui.lockuser.LockType;

public class UserPersonalRejectedResolveErrorStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    public UserPersonalRejectedResolveErrorStrategy() {
        // Injection runs in the constructor, so mNavigator is set before doResolve can be called.
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint sp, ApiError error) {
        // Only the error's type is passed on. Every error sent here gets the NAME lock screen.
        mNavigator.openLockScreen(sp, LockType.NAME, error.getType());
    }
}
