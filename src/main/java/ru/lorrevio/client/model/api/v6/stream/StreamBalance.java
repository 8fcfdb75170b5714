/*
 * Holds a stream's balance, read by Gson from the JSON "value" key and returned unchanged as a
 * float.
 */
package ru.lorrevio.client.model.api.v6.stream;

import ru.lorrevio.client.model.api.IStreamBalance;

import com.google.gson.annotations.SerializedName;

public class StreamBalance implements IStreamBalance {

    @SerializedName("value")
    private float mBalance;

    @Override
    public float getBalance() {
        return mBalance;
    }
}
