/*
 * Shared base for error strategies. Both resolve overloads record the error, find a
 * NavigationStartPoint and pass it to the subclass's doResolve. They return true only when
 * doResolve was actually called. The outcome comes later, for example from onActivityResult,
 * through notifyErrorResolved or notifyErrorNotResolved. Those methods call the stored callback if
 * there is one and report to ApiErrorLocker under the error's type. mError and mCallback are
 * instance state, so each new resolve call overwrites what the previous one stored.
 */
package ru.lorrevio.client.v2.network.api.error.resolve;

import android.app.Activity;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker;

public abstract class BaseResolveErrorStrategy implements ResolveErrorStrategy {

    private static final String TAG = BaseResolveErrorStrategy.class.getSimpleName();
    private ApiError mError;
    private ResolveErrorCallback mCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK counts as success; RESULT_CANCELED or any other code is reported as not
        // resolved, and requestCode and data are ignored.
        if (resultCode == Activity.RESULT_OK) {
            notifyErrorResolved();
        } else {
            notifyErrorNotResolved();
        }
    }

    @Override
    public boolean resolve(NavigationStartPoint startPoint, ApiError error, ResolveErrorCallback callback) {
        LogHelper.logInfo(TAG, "Resolve error " + error + "...");
        // The error is stored before the activity check, so a later notify call reports this
        // error's type even if this call returns false.
        mError = error;

        if (startPoint.getActivity() == null) {
            LogHelper.logThrowable(TAG, new IllegalStateException("Try to resolve ApiError.v2 with null Activity"));
            return false;
        }

        LogHelper.logInfo(TAG, "Use start point: " + startPoint);
        // The callback is stored only once the activity check passes; the single-argument overload
        // never assigns it.
        mCallback = callback;
        doResolve(startPoint, error);
        return true;
    }

    @Override
    public boolean resolve(ApiError error) {
        LogHelper.logInfo(TAG, "Resolve v3 error " + error + "...");
        mError = error;

        // Without a caller-supplied start point, the current foreground activity is used, and only
        // when it implements NavigationStartPoint; otherwise the method returns false without
        // calling doResolve.
        final Activity activity = MambaApplication.getCurrentActivity();

        if (activity == null) {
            LogHelper.logDebug(TAG, "Can't resolve ApiError.v3 with null Activity. Return #resolve=false");
            return false;
        }

        if (activity instanceof NavigationStartPoint) {
            LogHelper.logInfo(TAG, "Use current app foreground activity: " + activity);
            doResolve((NavigationStartPoint) activity, error);
            return true;
        } else {
            return false;
        }
    }

    public void notifyErrorNotResolved() {
        LogHelper.logWarning(TAG, "notifyErrorNotResolved");

        if (mCallback != null) {
            mCallback.onResolveFailed();
        }

        // ApiErrorLocker hears the failure under the error's type whether or not a callback was
        // set.
        ApiErrorLocker.INSTANCE.notifyResolve(mError.getType(), false);
    }

    public void notifyErrorResolved() {
        LogHelper.logWarning(TAG, "notifyErrorResolved");

        if (mCallback != null) {
            mCallback.onResolved();
        }

        ApiErrorLocker.INSTANCE.notifyResolve(mError.getType(), true);
    }

    /**
     * Subclasses start their handling here and later report the result through the notify methods;
     * the activity they receive has been checked to be non-null on both resolve paths.
     */
    public abstract void doResolve(NavigationStartPoint navigationStartPoint, ApiError error);

}
