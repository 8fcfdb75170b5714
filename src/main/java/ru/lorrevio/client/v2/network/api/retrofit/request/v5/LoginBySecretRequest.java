/*
 * Login body using a secret, with a token and push types, plus the location and language fields
 * inherited from RetrofitRequestApi5.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

public class LoginBySecretRequest extends RetrofitRequestApi5 {

    public String authSecret;
    public String token;
    public String pushTypes;
}
