/*
 * Answers an API error by opening mandatory phone confirmation through a Navigator that the object
 * injects into itself when it is built.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v3.ui.verification.VerificationCase;

public class RealStatusResolveErrorStrategy extends BaseResolveErrorStrategy {

    @Inject
    Navigator mNavigator;

    /**
     * Injection runs in the constructor, so mNavigator is set before doResolve can run. Building
     * one needs Injector's component to be ready.
     */
    public RealStatusResolveErrorStrategy() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint sp, ApiError error) {
        // The error is not read, so every error sent here opens the same screen.
        mNavigator.openPhoneConfirmation(sp, VerificationCase.MANDATORY);
    }
}
