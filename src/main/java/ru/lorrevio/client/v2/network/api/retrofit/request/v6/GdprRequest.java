/*
 * Body with language, lexeme, application version and an optional password, all sent as strings.
 * Two constructors differ only in whether the password is set.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class GdprRequest extends RetrofitRequestApi6 {

    @SerializedName("password")
    private String mPassword;
    @SerializedName("language")
    private String mLanguage;
    @SerializedName("lexeme")
    private String mLexeme;
    @SerializedName("applicationVersion")
    private String mApplicationVersion;

    public GdprRequest(String language, String lexeme, String applicationVersion, String password) {
        mLanguage = language;
        mLexeme = lexeme;
        mApplicationVersion = applicationVersion;
        mPassword = password;
    }

    /**
     * Leaves mPassword null. With Gson's default settings, null fields are left out of the JSON.
     */
    public GdprRequest(String language, String lexeme, String applicationVersion) {
        mLanguage = language;
        mLexeme = lexeme;
        mApplicationVersion = applicationVersion;
    }
}
