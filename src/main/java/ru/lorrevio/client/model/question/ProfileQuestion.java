/*
 * Holds one profile question, with its key, display name, single value and list of values, filled
 * from JSON by extract or by Gson and carried across Parcels. ProfileQuestionGroup builds these
 * objects and calls getKeyValueStr or getKeyValuesStr to render them, with the values lowercased.
 */
package ru.lorrevio.client.model.question;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.v2.view.support.utility.StringUtility;

public class ProfileQuestion implements MambaModel, IProfileQuestion {

    @SerializedName("key")
    private String mKey;

    @SerializedName("name")
    private String mName;

    @SerializedName("value")
    private String mValue;

    /**
     * Starts empty so the Parcel constructor can fill it in place and extract can append to it;
     * because extract appends, it expects a fresh object.
     */
    @SerializedName("values")
    private List<String> mValues = new ArrayList<>();

    public ProfileQuestion() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order key, name, value, values must match the reads in the Parcel constructor.
        dest.writeString(this.mKey);
        dest.writeString(this.mName);
        dest.writeString(this.mValue);
        dest.writeStringList(this.mValues);
    }

    private ProfileQuestion(Parcel in) {
        this.mKey = in.readString();
        this.mName = in.readString();
        this.mValue = in.readString();
        in.readStringList(this.mValues);
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        mKey = json.optString("key");
        mName = json.optString("name");

        // isNull is true both for a missing key and for JSON null, so either case becomes ""
        // rather than the text "null" that optString returns for JSON null.
        if (json.isNull("value")) {
            mValue = "";
        } else {
            mValue = json.optString("value");
        }

        JSONArray jsonArray = json.optJSONArray("values");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                mValues.add(jsonArray.getString(i));
            }
        }
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public String getKeyValueStr(String keyValueDelimiter) {
        // A question with no value renders as ""; only the value is lowercased, and the name keeps
        // its case.
        if (mValue == null || mValue.isEmpty()) return "";

        StringBuilder keyValueBuilder = new StringBuilder();
        String keyValue = StringUtility.appendSegment(
                mName,
                mValue.toLowerCase(),
                keyValueDelimiter
        ).toString();
        keyValueBuilder.append(keyValue);

        return keyValueBuilder.toString();
    }

    @Override
    public String getKeyValuesStr() {
        // An empty list gives ""; otherwise every value is lowercased and passed with the name to
        // joinWithPrefix, with ", " between the values.
        if (mValues == null || mValues.isEmpty()) return "";

        final List<String> values = StringUtility.toLowerCaseAll(mValues);
        return StringUtility.joinWithPrefix(mName, values, ", ").toString();
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public List<String> getValues() {
        // Returns the field itself, so any change the caller makes alters this question.
        return mValues;
    }

    @Override
    public String toString() {
        return "ProfileQuestion{" +
                "key='" + mKey + "'" +
                "name='" + mName + '\'' +
                ", value='" + mValue + '\'' +
                ", values=" + mValues +
                '}';
    }

    public static final Creator<ProfileQuestion> CREATOR = new Creator<ProfileQuestion>() {
        @Override
        public ProfileQuestion createFromParcel(Parcel source) {
            return new ProfileQuestion(source);
        }

        @Override
        public ProfileQuestion[] newArray(int size) {
            return new ProfileQuestion[size];
        }
    };

}
