/*
 * Tries to recover a lost authorization, tracing the attempt as "AuthRestore" through
 * IPerformanceTracer. doResolve starts the trace and refuses to run on the onboarding screen;
 * otherwise start builds an optional AuthCase and doLogin drives it. doLogin and mLoginCallback
 * call each other: each callback marks mCaseInWork and re-enters doLogin, until the case is
 * completed or login succeeds. Every terminal path stops the trace and calls exactly one notify
 * method. The user is logged out only when no case existed or the API itself answered.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import ru.lorrevio.client.core_module.auth.AuthorizeRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks;
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.social.AuthVendor;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.data.ILogin;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

public class NotAuthorizedResolveErrorStrategy extends BaseResolveErrorStrategy {
    private final static String TAG = NotAuthorizedResolveErrorStrategy.class.getSimpleName();
    private final static String TRACE_NAME = "AuthRestore";

    @Inject
    IPerformanceTracer mTracer;

    @Inject
    IAccountGateway mAccountGateway;

    @Inject
    AuthorizeRepository mAuthorizeRepository;

    @Inject
    ActiveScreenProvider mActiveScreenProvider;

    @Inject
    LogoutInteractor mLogoutInteractor;

    private static final String TRACE_ATTRIBUTE_RESULT = "Success";

    private WeakReference<NavigationStartPoint> mStartPointRef;

    /**
     * Boolean.toString gives "true" or "false" as the attribute value.
     */
    private void traceAttribute(String name, Boolean value) {
        traceAttribute(name, value.toString());
    }

    private void traceAttribute(String name, String value) {
        LogHelper.logWarning(TAG, "Trace: " + name + "=" + value);
        mTracer.putAttribute(TRACE_NAME, name, value);
    }

    public NotAuthorizedResolveErrorStrategy() {
        Injector.getComponent().inject(this);
    }

    /**
     * Records the result of one login attempt as three flags. The on* methods set every flag at
     * once, so each outcome fully replaces the earlier state.
     */
    public class AuthCase {
        private static final String SECRET_CASE_TAG = "SecretKey";

        private String mTag;
        private boolean mCompleted;
        private boolean mConnectedToAPI;
        private boolean mSucceed;

        public AuthCase(String tag) {
            mCompleted = false;
            mConnectedToAPI = false;
            mSucceed = false;
            mTag = tag;
        }

        /**
         * Used for errors and unfinished registration: the attempt is over but is counted as not
         * having reached the API, which later prevents logout.
         */
        private void onFailed() {
            // Не подключается к API
            mConnectedToAPI = false;
            mCompleted = true;
            mSucceed = false;
        }

        /**
         * The API answered but rejected the login, so the case counts as connected and
         * unsuccessful.
         */
        private void onDenied() {
            mCompleted = true;
            mConnectedToAPI = true;
            mSucceed = false;
        }

        private void onSucceed() {
            mCompleted = true;
            mConnectedToAPI = true;
            mSucceed = true;
        }

        @Override
        public String toString() {
            return mTag + ". Completed/connected/succeed: " + mCompleted + "/" + mConnectedToAPI + "/" + mSucceed;
        }

        /**
         * Maps the flags to one trace value. For example, onDenied gives completed=true,
         * connected=true, succeed=false, which yields "Illegal"; a case that was never run yields
         * "Unused".
         */
        public String toAttribute() {
            if(mCompleted && mConnectedToAPI) {
                if(mSucceed) {
                    return "Succeed";
                } else {
                    return "Illegal"; // Невалидный логин или пароль
                }
            } else {
                if(mCompleted) {
                    return "NotConnected"; // Не подключается к API
                } else {
                    return "Unused";
                }
            }
        }
    }

    /**
     * Non-null only when start found a case to try; it is reset on every start.
     */
    private AuthCase mSecretCase = null;

    /**
     * The case the shared mLoginCallback updates. It is set before each login request, because the
     * callback dereferences it without a null check.
     */
    private AuthCase mCaseInWork = null;

    private void startTrace() {
        mTracer.startTrace(TRACE_NAME);
    }

    /**
     * Writes the SecretKey attribute as "Unavailable" when there is no case, then the overall
     * Success flag, and only then closes the trace.
     */
    private void stopTrace(boolean success) {
        traceAuthCase(AuthCase.SECRET_CASE_TAG, mSecretCase);
        traceAttribute(TRACE_ATTRIBUTE_RESULT, success);
        mTracer.stopTrace(TRACE_NAME);
    }

    private void traceAuthCase(@NonNull String attributeName, @Nullable AuthCase authCase) {
        if(authCase == null) {
            traceAttribute(attributeName, "Unavailable");
        } else {
            traceAttribute(attributeName, authCase.toAttribute());
        }
    }

    @Override
    public void doResolve(NavigationStartPoint navigationStartPoint, ApiError error) {
        LogHelper.logInfo(TAG, "Do resolve with startPoint: " + navigationStartPoint + ", error: " + error);

        FragmentActivity activity = navigationStartPoint.getActivity();

        // The trace is opened before any attribute is written; each exit below ends it through
        // stopTrace.
        startTrace();
        traceAttribute("Activity", activity == null ? "Null" : activity.getClass().getSimpleName());

        // On the onboarding screen, recovery is abandoned at once as not resolved, with
        // Success=false.
        if(mActiveScreenProvider.isCurrentScreen(ActiveScreenProvider.Screen.ONBOARDING)) {
            LogHelper.logWtf(TAG, "Non authorize error strategy stick to the Login Screen");
            notifyErrorNotResolved();
            stopTrace(false);
            return;
        }

        start(navigationStartPoint);
    }

    private void start(NavigationStartPoint navigationStartPoint) {
        // A weak reference keeps the start point from being held alive while asynchronous login
        // runs; by the time logout is needed it may already be gone.
        mStartPointRef = new WeakReference<>(navigationStartPoint);

        mSecretCase = null;
        mCaseInWork = null;

        // The case is created only when mAccountGateway.hasPendingOrders() returns true; otherwise
        // doLogin finishes immediately with no case.
        if(checkIfSecretExists()) {
            mSecretCase = new AuthCase(AuthCase.SECRET_CASE_TAG);
        }

        doLogin();
    }

    /*
     * Пробует авторизоваться по секретному ключу. Когда вариантов не осталось,
     * завершает восстановление и разлогинивает пользователя, если API отклонил ключ
     * или ключа не было.
     */

    private void doLogin() {
        // An uncompleted case starts a request and returns; a completed one first calls
        // refreshAccount, then falls through to the final outcome.
        LogHelper.logWarning(TAG, "Do login. AuthKey case: " + mSecretCase);

        if(mSecretCase != null) {
            LogHelper.logWarning(TAG, "AuthKey case available. Completed: " + mSecretCase.mCompleted);

            if(mSecretCase.mCompleted) {
                LogHelper.logWarning(TAG, "Clear AuthKey data");
                clearAuthSecret();
            } else {
                LogHelper.logWarning(TAG, "Start AuthKey case");
                authorizeWithSecret();
                return;
            }
        }

        LogHelper.logWarning(TAG, "There is no available authorization cases. Complete");

        // True when there was no case or the API answered (denied). A network-style failure leaves
        // it false. For example, onFailed sets connected=false, so
        // CantAuthorizeBecauseOfNetwork=true and the method returns without logout.
        boolean allCasesAreUseless = mSecretCase == null || mSecretCase.mConnectedToAPI;

        LogHelper.logWarning(TAG, "Was all useless: " + allCasesAreUseless);

        // This is traced and the trace stopped before listeners are notified, so both failure
        // outcomes share the same reporting order.
        traceAttribute("CantAuthorizeBecauseOfNetwork", !allCasesAreUseless);
        stopTrace(false);

        notifyErrorNotResolved();

        // After a failure that never reached the API, the session is kept; only API rejections or
        // having no case lead on to logout.
        if(!allCasesAreUseless) {
            return;
        }

        LogHelper.logInfo(TAG, "Authorization can't be restored. Complete logout. All cases was useless: " + allCasesAreUseless);

        NavigationStartPoint navigationStartPoint = null;

        // Logout needs a live start point; if the screen was collected, recovery just ends after
        // the not-resolved notification already sent.
        if(mStartPointRef != null) {
            navigationStartPoint = mStartPointRef.get();
        }

        if(navigationStartPoint != null) {
            mLogoutInteractor.logOutUser(navigationStartPoint);
        } else {
            LogHelper.logInfo(TAG, "View Context unavailable. Abort ");
        }
    }

    private void authorizeWithSecret() {
        LogHelper.logWarning(TAG, "Do authorization with secret");

        // The case is set before any request, so a synchronous callback already finds mCaseInWork.
        mCaseInWork = mSecretCase;

        String authSecret = mAccountGateway.getAuthSecret();

        // With no stored secret, the error callback is invoked directly. It marks the case failed
        // and re-enters doLogin, which completes without logout, just as after a network error.
        if (TextUtils.isEmpty(authSecret)) {
            mLoginCallback.onError(null);
            return;
        }

        mAuthorizeRepository.loginWithSecretKey(authSecret, mLoginCallback, false);
    }

    private boolean checkIfSecretExists() {
        return mAccountGateway.hasPendingOrders();
    }

    private void clearAuthSecret() {
        mAccountGateway.refreshAccount();
    }

    private void clearCredentials() {
        mAccountGateway.logout();
    }

    /**
     * Reports SecretKey=Succeed and Success=true, then notifies resolution; doLogin is not
     * re-entered on this path.
     */
    private void completeLogin() {
        LogHelper.logWarning(TAG, "Complete login. Succeed case: " + mCaseInWork);
        stopTrace(true);
        notifyErrorResolved();
    }

    /**
     * Single callback shared by all login attempts; every branch except onAuthorize marks the case
     * and loops back into doLogin, which now finds it completed.
     */
    private Callbacks.LoginCallback mLoginCallback = new Callbacks.LoginCallback() {
        @Override
        public void onAuthorize(ILogin iLogin) {
            LogHelper.logInfo(TAG, "Login callback. On authorize");
            mCaseInWork.onSucceed();
            completeLogin();
        }

        @Override
        public void onRegistrationNotFinished(@Nullable AuthVendor authVendor) {
            LogHelper.logInfo(TAG, "Login callback. On registration not finished");
            // An unfinished registration is recorded as not connected, so it ends like a network
            // failure and does not log the user out.
            mCaseInWork.onFailed();
            doLogin();
        }

        @Override
        public void onError(@Nullable ProcessErrorInfo processErrorInfo) {
            LogHelper.logInfo(TAG, "Login callback. On authorization unknown error");
            mCaseInWork.onFailed();
            doLogin();
        }

        @Override
        public void onCredentialsIncorrect(String s) {
            LogHelper.logInfo(TAG, "Login callback. On credentials incorrect: " + s);
            // A rejection is the only callback outcome that marks the case as connected without
            // success, and so leads to logout.
            mCaseInWork.onDenied();
            doLogin();
        }
    };
}
