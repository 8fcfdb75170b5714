/*
 * Plain holder of string fields for a login request, including login, password, captcha, token and
 * sid.
 */
package ru.lorrevio.client.model;

public class RetrofitLoginRequest {

    public String token;

    public String doman;

    public String pushTypes;

    public String sid;

    public String land_id;

    public String captcha;

    public String login;

    public String password;

    public String dateType;
}
