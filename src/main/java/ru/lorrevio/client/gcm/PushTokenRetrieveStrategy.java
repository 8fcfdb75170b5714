package ru.lorrevio.client.gcm;

import androidx.annotation.Nullable;

import ru.lorrevio.client.v2.injection.Injector;

/**
 * Абстрактный класс для реализации различных стратегий получения
 * пуш-токена разными платформенно-зависимыми способами: FCM, etc.
 *
 * Наследники этого класса должни обеспечить реализацию метода requestToken
 * в котором проивзоводится конкретный способ для получения пуш-токена
 */
public abstract class PushTokenRetrieveStrategy {

    /**
     * Null is allowed; the result is then dropped after clearing the started flag.
     */
    @Nullable
    public PushTokenCallback callback;
    public boolean started;

    public PushTokenRetrieveStrategy() {
        Injector.getComponent().inject(this);
    }

    /**
     * Marks the strategy started before requesting, so isStarted is already true while the request
     * runs; a second call replaces the callback and issues another request.
     */
    public final void start(@Nullable PushTokenCallback pushTokenCallback) {
        started = true;
        callback = pushTokenCallback;
        requestToken(proprietaryCallback);
    }

    public abstract void requestToken(ProprietaryTokenCallback callback);

    public final boolean isStarted() {
        return started;
    }

    public interface ProprietaryTokenCallback {
        void onToken(PushToken token);
    }
    public interface PushTokenCallback {
        void onToken(PushToken token);
    }

    /**
     * Every subclass result passes through here, so started is reset before the outside callback
     * runs, even when that callback is null.
     */
    public final ProprietaryTokenCallback proprietaryCallback = new ProprietaryTokenCallback() {
        @Override
        public void onToken(PushToken token) {
            started = false;
            if (callback != null) {
                callback.onToken(token);
            }
        }
    };
}
