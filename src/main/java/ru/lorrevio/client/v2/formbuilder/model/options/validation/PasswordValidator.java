/*
 * TextValidator subtype whose getType reports the fixed code 2.
 */
package ru.lorrevio.client.v2.formbuilder.model.options.validation;

public class PasswordValidator extends TextValidator {

    @Override
    public int getType() {
        return 2;
    }

}
