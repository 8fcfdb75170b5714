/*
 * Handles an API error by opening the default screen from the given start point. The error's
 * details are not used.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;

import ru.lorrevio.client.v2.injection.Injector;

import javax.inject.Inject;

public class UserDeletedResolveErrorStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    /**
     * Injection runs in the constructor, so mNavigator is set before doResolve can be called. The
     * injector component must already exist when this object is built.
     */
    public UserDeletedResolveErrorStrategy() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint startPoint, ApiError error) {
        mNavigator.openDefaultScreen(startPoint);
    }
}
