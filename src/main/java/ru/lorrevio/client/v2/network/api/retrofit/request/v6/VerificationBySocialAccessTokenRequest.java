/*
 * Body for verification by a social access token. It has no base class.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class VerificationBySocialAccessTokenRequest {

    public String provider;
    public String accessToken;
    public String appId;
    public String password;
}
