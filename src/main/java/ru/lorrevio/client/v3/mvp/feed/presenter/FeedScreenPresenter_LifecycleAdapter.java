/*
 * Forwards lifecycle events of a LifecycleOwner to a FeedScreenPresenter. When onAny is false,
 * ON_RESUME triggers onResume and other events are ignored; when onAny is true, the event goes to
 * BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle.
 */
package ru.lorrevio.client.v3.mvp.feed.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FeedScreenPresenter_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Presenter that receives every call this adapter makes.
     */
    public final FeedScreenPresenter mReceiver;

    public FeedScreenPresenter_LifecycleAdapter(FeedScreenPresenter feedScreenPresenter) {
        this.mReceiver = feedScreenPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // A null logger disables approval checks; otherwise approveCall decides, by method name,
        // whether the call still runs.
        boolean hasLogger = methodCallsLogger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME && (!hasLogger || methodCallsLogger.approveCall("onResume", 1))) {
                this.mReceiver.onResume();
                return;
            }
            return;
        }
        if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
            BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.mReceiver, lifecycleOwner, event);
        }
    }
}
