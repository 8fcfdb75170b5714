/*
 * Parses incognito state flags from the response; of these, only "isOn" is exposed through
 * IMyIncognito, and it reads false when the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IMyIncognito;

public class MyIncognito extends RetrofitResponseApi6 implements IMyIncognito {
    @SerializedName("isOn")
    private boolean mIsOn;

    @SerializedName("isOff")
    private boolean mIsOff;

    @SerializedName("isInProcess")
    private boolean mIsInProcess;

    @SerializedName("isInProcessOn")
    private boolean mIsInProcessOn;

    @SerializedName("isInProcessOff")
    private boolean mIsInProcessOff;

    @Override
    public boolean isOn() {
        return mIsOn;
    }
}
