/*
 * Parses an SMS payment section: a day count, mode, number, code and default cost, plus a list of
 * per-operator costs. The operator objects are built inline from their "name" and "cost" keys
 * rather than through an extract method, and the whole object is parcelled field by field.
 */
package ru.lorrevio.client.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class PayBySMS implements MambaModel {

    public int days;

    public String mode;

    public String number;

    public String code;

    public String costDefault;

    public List<CellularOperator> operators = new ArrayList<CellularOperator>();

    public static final Parcelable.Creator<PayBySMS> CREATOR = new Parcelable.Creator<PayBySMS>() {
        public PayBySMS createFromParcel(Parcel parcel) {
            return new PayBySMS(parcel);
        }

        @Override
        public PayBySMS[] newArray(int size) {
            return new PayBySMS[size];
        }
    };

    /**
     * The int comes first and the operator list last, matching writeToParcel; readList fills the
     * list the field initialiser already created.
     */
    private PayBySMS(Parcel in) {
        days = in.readInt();
        mode = in.readString();
        number = in.readString();
        code = in.readString();
        costDefault = in.readString();
        in.readList(operators, CellularOperator.class.getClassLoader());
    }

    public PayBySMS() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(days);
        parcel.writeString(mode);
        parcel.writeString(number);
        parcel.writeString(code);
        parcel.writeString(costDefault);
        parcel.writeList(operators);
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // A missing or non-numeric "days" becomes 0, and the string fields become empty strings.
        days = jsonObject.optInt("days");
        mode = jsonObject.optString("mode");
        code = jsonObject.optString("code");
        number = jsonObject.optString("number");
        costDefault = jsonObject.optString("costDefault");
        if (jsonObject.has("operators")) {
            // Unlike the account section, a present "operators" key that is not an array makes
            // getJSONArray throw, and so does any element that is not an object.
            JSONArray companies = jsonObject.getJSONArray("operators");
            int count = companies.length();
            for (int index = 0; index < count; index++) {
                JSONObject obj = companies.getJSONObject(index);
                CellularOperator operator = new CellularOperator();
                operator.name = obj.optString("name");
                operator.cost = obj.optString("cost");
                // Operators are appended, so repeated extract calls accumulate duplicates.
                operators.add(operator);
            }
        }
    }

}
