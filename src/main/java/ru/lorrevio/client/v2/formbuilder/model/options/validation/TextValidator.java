/*
 * Base for text validators: validate sends String data to validateText, which subclasses override
 * and which by default accepts any non-empty string, while other data, including null, fails.
 */
package ru.lorrevio.client.v2.formbuilder.model.options.validation;

import android.text.TextUtils;

public abstract class TextValidator implements IValidator {

    @Override
    public boolean validate(Object data) {

        if (String.class.isInstance(data)) {
            return validateText((String)data);
        }

        return false;
    }

    public boolean validateText(String data) {
        return !TextUtils.isEmpty(data);
    }
}
