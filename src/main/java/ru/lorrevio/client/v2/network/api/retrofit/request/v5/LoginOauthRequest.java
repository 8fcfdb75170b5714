/*
 * Body for an OAuth login with an access token that was already obtained, plus vendor, app id and
 * push types.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

import com.google.gson.annotations.SerializedName;

public class LoginOauthRequest extends RetrofitRequestApi5 {

    public String token;
    @SerializedName("appId")
    public String appId;
    public String vendor;
    public String pushTypes;
    public AccessToken access_token;

    /**
     * Nested object held in the access_token field. The expiry is carried as a string, not a
     * number.
     */
    public static class AccessToken {
        public String access_token;
        public String user_id;
        public String expires_in;
        public String email;
    }
}
