/*
 * Adds a form builder, read from the formBuilder key, to the base response; the phone confirm
 * response builds on it.
 */
package ru.lorrevio.client.model.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.response.MambaResponseApi5;
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;

public class FormBuilderResponse extends MambaResponseApi5 {

    @SerializedName("formBuilder")
    public FormBuilder formBuilder;

}
