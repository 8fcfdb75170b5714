/*
 * Routes AnswerCallScreenPresenter's lifecycle in two passes. The onAny pass sends every event to
 * onLifecycle through the base presenter adapter's static helper, and the other pass handles only
 * the subscription pair, leaving start, resume, pause and stop to onLifecycle alone.
 */
package ru.lorrevio.client.v3.mvp.call.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

/**
 * Subscribes on ON_CREATE and unsubscribes on ON_DESTROY, so the presenter stays subscribed
 * across a stop and restart.
 */
public class AnswerCallScreenPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final AnswerCallScreenPresenter answerCallScreenPresenter;

    public AnswerCallScreenPresenter_LifecycleAdapter(AnswerCallScreenPresenter answerCallScreenPresenter) {
        this.answerCallScreenPresenter = answerCallScreenPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            // The "onLifecycle" and 4 key is shared with the base adapter, so under a shared
            // logger the presenter's onLifecycle runs once per event.
            if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
                BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.answerCallScreenPresenter, lifecycleOwner, event);
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || methodCallsLogger.approveCall("subscribeToEvents", 1)) {
                this.answerCallScreenPresenter.subscribeToEvents();
                return;
            }
            return;
        }
        // The specific pass runs before the onAny pass, so unsubscribeFromEvents is called before
        // onLifecycle sees ON_DESTROY.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("unsubscribeFromEvents", 1))) {
            this.answerCallScreenPresenter.unsubscribeFromEvents();
        }
    }
}
