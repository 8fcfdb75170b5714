/*
 * Password login body with a token and push types, plus the inherited location and language
 * fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

public class LoginRequest extends RetrofitRequestApi5{

    public String login;
    public String password;
    public String token;
    public String pushTypes;
}
