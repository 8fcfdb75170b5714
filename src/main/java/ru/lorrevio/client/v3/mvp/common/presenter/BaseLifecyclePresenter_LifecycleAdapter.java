/*
 * Connects BaseLifecyclePresenter's catch-all onLifecycle to the lifecycle runtime. callMethods
 * forwards each event on the onAny pass, and the static dispatchLifecycle lets the presenter
 * adapters make the same call for their own presenter.
 */
package ru.lorrevio.client.v3.mvp.common.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter;

public class BaseLifecyclePresenter_LifecycleAdapter implements GeneratedAdapter {
    public final BaseLifecyclePresenter basePresenter;

    public BaseLifecyclePresenter_LifecycleAdapter(BaseLifecyclePresenter baseLifecyclePresenter) {
        this.basePresenter = baseLifecyclePresenter;
    }

    /**
     * Calls onLifecycle directly, with no approval of its own. The shown callers check approveCall
     * with the "onLifecycle" and 4 key first, the same key callMethods uses below.
     */
    public static void dispatchLifecycle(BaseLifecyclePresenter baseLifecyclePresenter, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        baseLifecyclePresenter.onLifecycle(lifecycleOwner, event);
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny && (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4))) {
            this.basePresenter.onLifecycle(lifecycleOwner, event);
        }
    }
}
