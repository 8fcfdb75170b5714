/*
 * Declares a promo-type marker annotation that is kept only in source and discarded by the
 * compiler.
 */
package ru.lorrevio.client.v3.ui.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StartPromo {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromoType {}
}
