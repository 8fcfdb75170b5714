/*
 * API payload that carries a FormBuilder model alongside the common IApiData fields.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;

public interface IFormBuilder extends IApiData {
    public FormBuilder getFormBuilder();
}
