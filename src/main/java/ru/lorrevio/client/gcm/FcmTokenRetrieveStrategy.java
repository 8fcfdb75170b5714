/*
 * Fetches the Firebase Cloud Messaging registration token asynchronously and reports it through
 * the callback that the base class's start supplies. Completion is handled in one listener. A
 * successful, non-empty result becomes a PushToken tagged FCM, while a failed task or an empty or
 * null token is reported as null, so the callback fires once per request either way.
 */
package ru.lorrevio.client.gcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;

public class FcmTokenRetrieveStrategy extends PushTokenRetrieveStrategy {

    public static final String TAG = FcmTokenRetrieveStrategy.class.getSimpleName();

    public IPerformanceTracer performanceTracer;

    public FcmTokenRetrieveStrategy(IPerformanceTracer performanceTracer) {
        this.performanceTracer = performanceTracer;
    }

    @Override
    public void requestToken(final ProprietaryTokenCallback callback) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        LogHelper.logVerbose(TAG, "Device generated and registered token: " + token);
                        // TextUtils.isEmpty covers both null and "", so a successful task without
                        // a usable token is treated like a failure.
                        if (TextUtils.isEmpty(token)) {
                            LogHelper.logDebug(TAG, "Empty token");
                            callback.onToken(null);
                            return;
                        }
                        callback.onToken(new PushToken(token, PushTokenType.FCM));
                    } else {
                        LogHelper.logDebug(TAG, "Token registration failed");
                        callback.onToken(null);
                    }
                });
    }

}
