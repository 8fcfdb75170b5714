/*
 * Handles its error by opening the default email composer from the start point through the
 * injected Navigator; the error object itself is not read. The Navigator is injected in the
 * constructor, so it is available before doResolve can be called.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;

public class NeedEmailConfirmationResolveErrorStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    public NeedEmailConfirmationResolveErrorStrategy() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint navigationStartPoint, ApiError error) {
        mNavigator.openEmailComposerDefault(navigationStartPoint);
    }

}
