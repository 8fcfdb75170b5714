/*
 * Gathers up to three payment sections (SMS, account and PPC) from one JSON object and passes them
 * through a Parcel as nested Parcelables. Each section parses itself, and a section stays null
 * when its key is absent from the JSON.
 */
package ru.lorrevio.client.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class PaymentOptions implements MambaModel {

    public PayBySMS payBySMS;

    public PayByAccount payByAccount;

    public PayByPPC payByPPC;

    public static final Parcelable.Creator<PaymentOptions> CREATOR = new Parcelable.Creator<PaymentOptions>() {
        public PaymentOptions createFromParcel(Parcel parcel) {
            return new PaymentOptions(parcel);
        }

        @Override
        public PaymentOptions[] newArray(int size) {
            return new PaymentOptions[size];
        }
    };

    /**
     * Each readParcelable call must follow the write order of SMS, account and then PPC. A null
     * that was written comes back as null.
     */
    private PaymentOptions(Parcel in) {
        payBySMS = in.readParcelable(PayBySMS.class.getClassLoader());
        payByAccount = in.readParcelable(PayByAccount.class.getClassLoader());
        payByPPC = in.readParcelable(PayByPPC.class.getClassLoader());
    }

    public PaymentOptions() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable also accepts a null field, so sections that were never extracted can
        // still be parcelled.
        parcel.writeParcelable(payBySMS, i);
        parcel.writeParcelable(payByAccount, i);
        parcel.writeParcelable(payByPPC, i);
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // For each section the field is set only when its key exists. getJSONObject throws if the
        // value is not an object, and that stops the remaining sections from being parsed.
        if (jsonObject.has("payBySMS")) {
            payBySMS = new PayBySMS();
            payBySMS.extract(jsonObject.getJSONObject("payBySMS"));
        }
        if (jsonObject.has("payByAccount")) {
            payByAccount = new PayByAccount();
            payByAccount.extract(jsonObject.getJSONObject("payByAccount"));
        }
        if (jsonObject.has("payByPPC")) {
            payByPPC = new PayByPPC();
            payByPPC.extract(jsonObject.getJSONObject("payByPPC"));
        }
    }

}
