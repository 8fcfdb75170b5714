/*
 * Carries a form description under "formBuilder"; the login and registration replies extend it
 * with their own fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;
import ru.lorrevio.client.v2.network.api.data.IFormBuilder;

public class FormBuilderResponse extends RetrofitResponseApi5 implements IFormBuilder {

    @SerializedName("formBuilder") public FormBuilder mFormBuilder;

    @Override
    public FormBuilder getFormBuilder() {
        return mFormBuilder;
    }

}
