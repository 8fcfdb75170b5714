/*
 * Holds a server reply that can carry an auth flag, a message, an error code, an OAuth profile and
 * a form definition. extract fills it from JSON, and the Parcelable methods copy it between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package ru.lorrevio.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.model.OauthProfileLogin;
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;

public class FormBuilderResponse implements MambaModel {

    public String message;
    public FormBuilder form;
    public boolean isAuth;
    /**
     * The -1 default holds only until extract runs: optInt returns 0 when "errorCode" is absent,
     * so a parsed reply without the key ends with 0.
     */
    public int errorCode = -1;
    public OauthProfileLogin profile;


    @Override
    public void extract(JSONObject json) throws JSONException {
        isAuth = json.optBoolean("isAuth");
        message = json.optString("message");
        errorCode = json.optInt("errorCode");
        // profile and form stay null when their keys are missing, which the parcel code below
        // tolerates.
        if (json.has("profile")) {
            JSONObject profileObj = json.getJSONObject("profile");
            profile = new OauthProfileLogin();
            profile.extract(profileObj);
        }
        if (json.has("formBuilder")) {
            FormBuilder builder = new FormBuilder();
            // The whole reply object is handed to FormBuilder.extract, not the "formBuilder"
            // value; that key only decides whether a form is built.
            builder.extract(json);
            form = builder;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeParcelable(form, flags);
        // The boolean travels as an int, 1 for true and 0 for false, and the constructor reads it
        // back by comparing with 1.
        dest.writeInt(isAuth ? 1 : 0);
        dest.writeInt(errorCode);
        dest.writeParcelable(profile, flags);
    }

    public static final Parcelable.Creator<FormBuilderResponse> CREATOR = new Parcelable.Creator<FormBuilderResponse>() {

        @Override
        public FormBuilderResponse createFromParcel(Parcel in) {
            return new FormBuilderResponse(in);
        }

        @Override
        public FormBuilderResponse[] newArray(int size) {
            return new FormBuilderResponse[size];
        }
    };

    public FormBuilderResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a null form or profile comes
     * back as null.
     */
    public FormBuilderResponse(Parcel in) {
        message = in.readString();
        form = in.readParcelable(FormBuilder.class.getClassLoader());
        isAuth = in.readInt() == 1;
        errorCode = in.readInt();
        profile = in.readParcelable(OauthProfileLogin.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
