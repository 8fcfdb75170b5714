/*
 * Holds one group of profile questions, with its name, type and error, read from JSON or by Gson
 * and carried across Parcels, and renders single questions as display text. extract builds a
 * ProfileQuestion for each element of fields. getQuestion finds a question by key, ignoring case.
 * getQuestionStr picks a formatting rule by key and calls the question's getKeyValueStr or
 * getKeyValuesStr. Groups and their questions are written and read in matching Parcel order, and
 * the question list is rebuilt through ProfileQuestion.CREATOR.
 */
package ru.lorrevio.client.model.question;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.util.LogHelper;

public class ProfileQuestionGroup implements MambaModel, IProfileQuestionGroup {

    private static final String TAG = ProfileQuestionGroup.class.getSimpleName();

    @SerializedName("name")
    private String mName;

    @SerializedName("type")
    private String mType;

    @SerializedName("error")
    private String mError;

    /**
     * Starts empty so that both readTypedList in the Parcel constructor and extract can add to it.
     */
    @SerializedName("fields")
    private ArrayList<ProfileQuestion> mQuestions = new ArrayList<>();

    public ProfileQuestionGroup() {
    }

    /**
     * optString turns a missing error key into "", so only a non-empty error string counts as an
     * error.
     */
    public boolean hasError() {
        return !TextUtils.isEmpty(mError);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, type, error, questions must match the reads in the Parcel
        // constructor.
        dest.writeString(this.mName);
        dest.writeString(this.mType);
        dest.writeString(this.mError);
        dest.writeTypedList(this.mQuestions);
    }

    private ProfileQuestionGroup(Parcel in) {
        this.mName = in.readString();
        this.mType = in.readString();
        this.mError = in.readString();
        in.readTypedList(this.mQuestions, ProfileQuestion.CREATOR);
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        mName = json.optString("name");
        mType = json.optString("type");
        mError = json.optString("error");

        JSONArray jsonArray = json.optJSONArray("fields");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                JSONObject questionObject = jsonArray.optJSONObject(i);
                ProfileQuestion question = new ProfileQuestion();
                question.extract(questionObject);
                mQuestions.add(question);
            }
        }
    }

    @Override
    public String getError() {
        return mError;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Nullable
    @Override
    public IProfileQuestion getQuestion(@IProfileQuestion.Key String questionKey) {
        // Returns null both for an empty group and for a key with no match, so callers must check
        // the result.
        if (mQuestions == null || mQuestions.isEmpty()) {
            LogHelper.logDebug(TAG, String.format("Question group '%s' is empty!", mType));
            return null;
        }

        for (IProfileQuestion question : mQuestions) {
            // Keys match ignoring case, so "Height" finds a question stored as "height"; if keys
            // repeat, the first match wins.
            if (question != null && question.getKey().equalsIgnoreCase(questionKey)) {
                return question;
            }
        }

        LogHelper.logDebug(TAG, String.format("Question '%s' not found in question group '%s'!", questionKey, mType));
        return null;
    }

    @Override
    public String getQuestionStr(String questionKey) {
        final IProfileQuestion question;

        // questionKey must not be null, since a switch on a null String throws
        // NullPointerException. The default label sits on the first branch, so any key not listed
        // for the list-valued branches below falls into the single-value path.
        switch (questionKey) {
            default:
            case IProfileQuestion.Common.LOOK_FOR:
            case IProfileQuestion.AboutMe.HEIGHT:
            case IProfileQuestion.AboutMe.WEIGHT:
            case IProfileQuestion.AboutMe.CONSTITUTION:
            case IProfileQuestion.AboutMe.RACE:
            case IProfileQuestion.AboutMe.EDUCATION:
            case IProfileQuestion.AboutMe.CIRCUMSTANCES:
            case IProfileQuestion.AboutMe.HOME:
            case IProfileQuestion.Sexual.ROLE:
            case IProfileQuestion.Sexual.EXCITATION_DESCR:
            case IProfileQuestion.Sexual.BREAST:
            case IProfileQuestion.Sexual.PENIS:
            case IProfileQuestion.Sexual.PERIODICITY:
            case IProfileQuestion.Sexual.SPONSOR:
                question = getQuestion(questionKey);
                // A missing question, or one with a null or empty value, renders as "" before any
                // formatting is applied.
                if (question == null || question.getValue() == null || question.getValue().isEmpty()) {
                    return "";
                }

                // The inner switch chooses the separator and the casing; children, orientation,
                // smoke, drink and waitingfor reach it only through the outer default. For
                // example, height goes to getKeyValueStr(": "), while race uses " " and then
                // lowercases the whole result.
                switch (questionKey) {
                    case IProfileQuestion.AboutMe.HEIGHT:
                    case IProfileQuestion.AboutMe.WEIGHT:
                    case IProfileQuestion.AboutMe.CHILDREN:
                    case IProfileQuestion.AboutMe.HOME:
                    case IProfileQuestion.AboutMe.CIRCUMSTANCES:
                    case IProfileQuestion.AboutMe.EDUCATION:
                    case IProfileQuestion.Sexual.EXCITATION_DESCR:
                    case IProfileQuestion.Sexual.ROLE:
                    case IProfileQuestion.Sexual.PENIS:
                    case IProfileQuestion.Sexual.PERIODICITY:
                    case IProfileQuestion.Sexual.BREAST:
                    case IProfileQuestion.AboutMe.DRINK:
                        return question.getKeyValueStr(": ");
                    case IProfileQuestion.AboutMe.ORIENTATION:
                        return question.getKeyValueStr(" ");
                    case IProfileQuestion.AboutMe.RACE:
                    case IProfileQuestion.AboutMe.CONSTITUTION:
                        // Lowercasing here also covers the name, unlike getKeyValueStr, which
                        // lowercases only the value.
                        return question.getKeyValueStr(" ").toLowerCase();
                    case IProfileQuestion.AboutMe.SMOKE:
                        // When a drink answer exists with a non-empty value, the smoke text is
                        // fully lowercased; otherwise the name keeps its case.
                        IProfileQuestion drinkQuestion = getQuestion(IProfileQuestion.AboutMe.DRINK);
                        if (drinkQuestion == null || drinkQuestion.getValue().isEmpty()) {
                            return question.getKeyValueStr(": ");
                        }
                        return question.getKeyValueStr(": ").toLowerCase();
                    case IProfileQuestion.Common.LOOK_FOR:
                    case IProfileQuestion.Common.WAITING_FOR:
                    case IProfileQuestion.Sexual.SPONSOR:
                        return question.getKeyValueStr(": ");
                    // Keys named in neither switch, such as age, give "" even when answered.
                    default:
                        return "";
                }
            case IProfileQuestion.AboutMe.LANGUAGES:
            case IProfileQuestion.Common.TARGET:
            case IProfileQuestion.Sexual.PREFERENCES:
                // Обрабатываем как key: val1, val2, ...
                question = getQuestion(questionKey);
                // The same empty checks as the single-value path, applied to the values list.
                if (question == null || question.getValues() == null || question.getValues().isEmpty()) {
                    return "";
                }

                return question.getKeyValuesStr();
            // Excitation uses the same list rendering as the three keys above.
            case IProfileQuestion.Sexual.EXCITATION:
                question = getQuestion(questionKey);
                if (question == null || question.getValues() == null || question.getValues().isEmpty()) {
                    return "";
                }

                return question.getKeyValuesStr();
        }
    }

    @Override
    public List<IProfileQuestion> getQuestions() {
        // Returns a new list, so callers can reorder or remove entries without touching this
        // group, though the question objects themselves are shared.
        return new ArrayList<IProfileQuestion>(mQuestions);
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "ProfileQuestionGroup{" +
                "name='" + mName + '\'' +
                ", type='" + mType + '\'' +
                ", error='" + mError + '\'' +
                ", questions=" + mQuestions +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileQuestionGroup> CREATOR = new Creator<ProfileQuestionGroup>() {
        @Override
        public ProfileQuestionGroup createFromParcel(Parcel source) {
            return new ProfileQuestionGroup(source);
        }

        @Override
        public ProfileQuestionGroup[] newArray(int size) {
            return new ProfileQuestionGroup[size];
        }
    };

}
