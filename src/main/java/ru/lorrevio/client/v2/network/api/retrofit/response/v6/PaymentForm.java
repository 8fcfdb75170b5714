/*
 * Gson maps a payment-form response into three parts: a type string, a nested Params with origin,
 * phone and url, and a nested SubscriptionParams with two flags. The getters return the nested
 * objects directly, and each is null when its JSON key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IPaymentFormParams;

public class PaymentForm extends RetrofitResponseApi6 {

    @SerializedName("params")
    private Params mParams;

    @SerializedName("subscriptionParams")
    private SubscriptionParams mSubscriptionParams;

    @SerializedName("type")
    private String mType;

    public Params getParams() {
        return mParams;
    }

    public SubscriptionParams getSubscriptionParams() {
        return mSubscriptionParams;
    }

    public String getType() {
        return mType;
    }

    /**
     * Exposes its three strings through IPaymentFormParams, so callers can read them without
     * depending on this response class.
     */
    public static class Params implements IPaymentFormParams {

        @SerializedName("origin")
        private String mOrigin;

        @SerializedName("phone")
        private String mPhone;

        @SerializedName("url")
        private String mUrl;

        @Override
        public String getOrigin() {
            return mOrigin;
        }

        @Override
        public String getPhone() {
            return mPhone;
        }

        @Override
        public String getUrl() {
            return mUrl;
        }
    }

    /**
     * Both flags are primitive booleans, so they stay false when the JSON leaves them out.
     */
    public static class SubscriptionParams {

        @SerializedName("canBeSubscribed")
        private boolean mCanBeSubscribed;

        @SerializedName("hasSubscription")
        private boolean mHasSubscription;

        public boolean canBeSubscribed() {
            return mCanBeSubscribed;
        }

        public boolean hasSubscription() {
            return mHasSubscription;
        }
    }
}
