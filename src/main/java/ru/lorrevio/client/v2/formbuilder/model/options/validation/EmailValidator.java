/*
 * Accepts a value as an email only when it is a non-null string at least three characters long
 * that matches Android's built-in email address pattern.
 */
package ru.lorrevio.client.v2.formbuilder.model.options.validation;

import android.util.Patterns;

public class EmailValidator extends TextValidator {

    private static final int MIN_EMAIL_LENGTH = 3;

    @Override
    @Type
    public int getType() {
        return IValidator.TYPE_EMAIL;
    }

    @Override
    public boolean validateText(String text) {
        return text != null
                && text.length() >= MIN_EMAIL_LENGTH
                && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
