/*
 * Answers an API error by logging the start point and calling showCaptcha on an injected
 * ProprietarySoftInformationImpl. The error argument is never read.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.store.ProprietarySoftInformationImpl;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;

public class TrackerUpdateResolveStrategy extends BaseResolveErrorStrategy {

    private static final String TAG = TrackerUpdateResolveStrategy.class.getSimpleName();

    /**
     * Set by the constructor's injection call, which happens before doResolve can run.
     */
    @Inject
    ProprietarySoftInformationImpl mProprietarySoftInformation;

    public TrackerUpdateResolveStrategy() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint sp, ApiError error) {
        LogHelper.logInfo(TAG, "Do resolve with "+sp);
        // The start point is the only thing passed on, so every error sent here is handled the
        // same way.
        mProprietarySoftInformation.showCaptcha(sp);
    }
}
