/*
 * Accepts a value as a phone number only when it is a non-empty string matching Android's built-in
 * phone number pattern.
 */
package ru.lorrevio.client.v2.formbuilder.model.options.validation;

import android.text.TextUtils;
import android.util.Patterns;

public class PhoneValidator extends TextValidator {

    @Override
    public int getType() {
        return TYPE_PHONE;
    }

    @Override
    public boolean validateText(String text) {
        return !TextUtils.isEmpty(text) && Patterns.PHONE.matcher(text).matches();
    }
}
