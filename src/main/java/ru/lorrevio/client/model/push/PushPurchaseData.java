/*
 * Turns a push payload string into a purchase amount and a service type: the constructor parses
 * the string and calls extract, and malformed JSON instead leaves the amount at -1 and the service
 * at SERVICE_COINS.
 */
package ru.lorrevio.client.model.push;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.JsonExtractable;

public class PushPurchaseData implements JsonExtractable {

    private double mAmount;
    private PushPurchaseServiceType mService;

    public PushPurchaseData(String rawData) {
        try {
            extract(new JSONObject(rawData));
        } catch (JSONException e) {
            mAmount = -1;
            mService = PushPurchaseServiceType.SERVICE_COINS;
        }
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        // With no amount key the field keeps its 0.0 default, while a present but non-numeric
        // value gives -1.
        if(json.has("amount")) {
            mAmount = json.optDouble("amount", -1);
        }
        mService = PushPurchaseServiceType.getPurchaseServiceType(
                json.optString("service")
        );
    }

    public double getAmount() {
        return mAmount;
    }

    public PushPurchaseServiceType getService() {
        return mService;
    }
}
