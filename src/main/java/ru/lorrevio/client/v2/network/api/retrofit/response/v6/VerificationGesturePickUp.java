/*
 * Response that maps the "gesture" key to a PhotoGesture and returns it unchanged. The value is
 * null when the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture;
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationGesturePickUp;

public class VerificationGesturePickUp extends RetrofitResponseApi6 implements IVerificationGesturePickUp {
    @SerializedName("gesture")
    PhotoGesture gestureValue;

    @Override
    public PhotoGesture getGesture() {
        return gestureValue;
    }
}
