/*
 * Reports whether a password is required, and declares two context strings that the
 * PasswordContext annotation groups together.
 */
package ru.lorrevio.client.v2.network.api.data.verification;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPasswordRequirement {

    boolean isRequired();

    String PASSWORD_CONTEXT_PHONE = "phoneChanging";
    String PASSWORD_CONTEXT_SOCIAL = "socialNetworkBinding";

    @StringDef({
        PASSWORD_CONTEXT_PHONE,
        PASSWORD_CONTEXT_SOCIAL
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface PasswordContext {}
}
