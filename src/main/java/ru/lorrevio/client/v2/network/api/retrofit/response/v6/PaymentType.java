/*
 * A payment method entry that pairs a type and a description with its list of tariffs and a
 * mutable chosen flag. Gson can fill it, or it can be built directly through the constructor.
 * toString prints all four fields and prints the tariff list through each Tariff's own toString.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentType {

    @SerializedName("type")
    private String mType;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("chosen")
    private boolean mIsChosen;
    @SerializedName("tariffs")
    private List<Tariff> mTariffs;

    public PaymentType(String type, String description, boolean isChosen, List<Tariff> tariffs) {
        mType = type;
        mDescription = description;
        mIsChosen = isChosen;
        mTariffs = tariffs;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<Tariff> getTariffs() {
        return mTariffs;
    }

    public String getType() {
        return mType;
    }

    public boolean isChosen() {
        return mIsChosen;
    }

    /**
     * This is the only mutator, so type, description and tariffs keep the values set by the
     * constructor or by Gson.
     */
    public void setChosen(boolean chosen) {
        mIsChosen = chosen;
    }

    @Override
    public String toString() {
        return "PaymentType{" +
                "mType='" + mType + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mIsChosen=" + mIsChosen +
                ", mTariffs=" + mTariffs +
                '}';
    }
}
