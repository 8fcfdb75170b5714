package ru.lorrevio.client.v2.formbuilder.model.options.validation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IValidator {

    /**
     * These values are the only ones allowed by the Type annotation below, so a new type needs
     * both a constant and an entry in the IntDef list.
     */
    int TYPE_EMAIL = 0;
    int TYPE_MESSAGE = 1;
    int TYPE_PASSWORD = 2;
    int TYPE_PHONE = 3;


    @IntDef({TYPE_EMAIL, TYPE_MESSAGE, TYPE_PASSWORD, TYPE_PHONE})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }

    /**
     * Validate data in its internal format.
     * For example string for email
     *
     * @param data - data to be validated.
     * @return - true/false, is data valid or not
     */
    boolean validate(Object data);

    /**
     * @return - IValidator implementation type
     */
    @Type
    int getType();
}
