/*
 * Drives AccountPresenter from its owner's lifecycle in two passes. The onAny pass hands every
 * event to onLifecycle through the base presenter adapter's static helper. The other pass calls
 * onCreate, onStart, onResume or onDestroy for the matching event, so ON_PAUSE and ON_STOP reach
 * the presenter only through onLifecycle.
 */
package ru.lorrevio.client.v3.mvp.account.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class AccountPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final AccountPresenter accountPresenter;

    public AccountPresenter_LifecycleAdapter(AccountPresenter accountPresenter) {
        this.accountPresenter = accountPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            // The "onLifecycle" and 4 key matches the base presenter adapter's own approval. With
            // a shared logger, onLifecycle therefore runs once per event even if both adapters are
            // called for this presenter.
            if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
                BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.accountPresenter, lifecycleOwner, event);
                return;
            }
            return;
        }
        // The runtime makes the onAny-false call before the onAny-true one. So for ON_RESUME,
        // onResume runs first and onLifecycle then sees the same event.
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || methodCallsLogger.approveCall("onCreate", 1)) {
                this.accountPresenter.onCreate();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || methodCallsLogger.approveCall("onStart", 1)) {
                this.accountPresenter.onStart();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1)) {
                this.accountPresenter.onDestroy();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME && (!hasLogger || methodCallsLogger.approveCall("onResume", 1))) {
            this.accountPresenter.onResume();
        }
    }
}
