/*
 * Extends the base response with public fields matched to JSON keys by their own names, since none
 * carry a SerializedName. They include a form builder, settings and a string map of errors.
 */
package ru.lorrevio.client.model.response.v5;

import java.util.Map;

import ru.lorrevio.client.model.LoginSettings;
import ru.lorrevio.client.model.response.MambaResponseApi5;
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;

public class LoginResponse extends MambaResponseApi5 {
    public String login;
    public boolean isNew;
    public String vendor;
    public String authSecret;
    public FormBuilder formBuilder;
    public LoginSettings settings;
    public Map<String, String> errors;
}
