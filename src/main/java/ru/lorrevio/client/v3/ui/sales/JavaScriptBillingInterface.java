/*
 * Lets a payment web page report its outcome to the app. The page script calls payError or
 * paySuccess, with or without a JSON string. Each call logs any error text found in that string,
 * then tells the OnPaymentDone listener whether the payment succeeded.
 */
package ru.lorrevio.client.v3.ui.sales;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ru.lorrevio.client.util.LogHelper;

/**
 * Bridge exposed to the payment web page; reports the payment outcome to the listener.
 */
public class JavaScriptBillingInterface {

    public static final String INTERFACE_NAME = "Android";

    public final Gson gson;
    @NonNull
    public final OnPaymentDone paymentDoneListener;

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void payError(String error) {
        fail(error);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void paySuccess(String error) {
        succeed(error);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void payError() {
        fail(null);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void paySuccess() {
        succeed(null);
    }

    public JavaScriptBillingInterface(@NonNull OnPaymentDone paymentDoneListener) {
        this.gson = new Gson();
        this.paymentDoneListener = paymentDoneListener;
    }

    /**
     * Logging happens before the listener is told the outcome.
     */
    public final void fail(@Nullable String error) {
        handleResult(error);
        paymentDoneListener.done(false);
    }

    public final void succeed(@Nullable String error) {
        handleResult(error);
        paymentDoneListener.done(true);
    }

    /**
     * Example: {"error":"declined"} is parsed and logs "Advanced payment error: declined". An
     * empty or null string returns right after the verbose log. Malformed text such as abc is
     * logged together with the JsonSyntaxException.
     */
    public final void handleResult(@Nullable String error) {
        LogHelper.logVerbose("JSAction", error);
        if (TextUtils.isEmpty(error)) {
            return;
        }
        try {
            PaymentResult paymentResult = gson.fromJson(error, PaymentResult.class);
            if (paymentResult == null) {
                return;
            }
            if (TextUtils.isEmpty(paymentResult.error)) {
                return;
            }
            LogHelper.logDebug("Billing", "Advanced payment error: " + paymentResult.error);
        } catch (JsonSyntaxException ex) {
            LogHelper.logVerbose("Billing", "Can't handle advanced payment result: " + error);
            LogHelper.logThrowable("Billing", ex);
        }
    }

    /**
     * Receives true from paySuccess and false from payError, once per call from the page.
     */
    public interface OnPaymentDone {
        void done(boolean success);
    }

    public static class PaymentResult {
        public String error;
    }
}
