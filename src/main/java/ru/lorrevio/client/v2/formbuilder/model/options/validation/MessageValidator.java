/*
 * TextValidator subtype whose getType reports the fixed code 1.
 */
package ru.lorrevio.client.v2.formbuilder.model.options.validation;

public class MessageValidator extends TextValidator {

    @Override
    public int getType() {
        return 1;
    }

}
