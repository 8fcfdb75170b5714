/*
 * Answers an API error by logging a warning and opening the lock screen with the TRACKER lock type
 * and the error's type. The Navigator is injected in the constructor.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import javax.inject.Inject;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v3.ui.lockuser.LockType;

public class TrackerBlockErrorStrategy extends BaseResolveErrorStrategy {

    private final static String TAG = TrackerBlockErrorStrategy.class.getSimpleName();

    @Inject
    Navigator mNavigator;

    public TrackerBlockErrorStrategy() {
        // Injecting here sets mNavigator before doResolve can use it.
        Injector.getComponent().inject(this);
    }

    @Override
    public void doResolve(NavigationStartPoint sp, ApiError error) {
        LogHelper.logWarning(TAG, "Open tracker block screen with start point "+sp);
        // Passes the error's type on to the lock screen. The rest of the error is not used.
        mNavigator.openLockScreen(sp, LockType.TRACKER, error.getType());
    }
}
