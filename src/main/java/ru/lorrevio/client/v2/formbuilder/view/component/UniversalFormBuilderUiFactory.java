/*
 * Changes two things in FormBuilderUiFactory: every SingleSelect field becomes a button-row
 * widget, and field layouts come from the universal resource set. Other widgets, the root, the
 * block and button layouts, the icons and the colors are inherited unchanged.
 */
package ru.lorrevio.client.v2.formbuilder.view.component;

import android.content.Context;

import androidx.annotation.LayoutRes;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.InputType;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.ButtonsSingleSelectFormBuilderWidget;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget;

public class UniversalFormBuilderUiFactory extends FormBuilderUiFactory {

    public UniversalFormBuilderUiFactory(Context context) {
        super(context);
    }

    @Override
    public FormBuilderFieldWidget createFieldWidget(IField field, IFieldOptions options) {
        switch (field.getInputType()) {
            case SingleSelect:
                // No variant-count check here. A single-select field with 2 options or with 10
                // gets the button widget alike.
                return new ButtonsSingleSelectFormBuilderWidget(this, field, options);
            default:
                // Delegates the remaining types to the parent. Types the parent rejects, such as
                // GeoSelect, still throw IllegalArgumentException.
                return super.createFieldWidget(field, options);
        }
    }

    @LayoutRes
    @Override
    public int getFieldLayoutResId(InputType inputType) {
        // SingleSelect gets the buttons layout that matches the widget chosen above. Text and
        // Password share one text layout, and the other select types share a single-line select
        // layout. Any unlisted value throws.
        switch (inputType) {
            case SingleSelect:
                return R.layout.universal_fb_buttons_single_select;
            case Calendar:
                return R.layout.universal_fb_select_field_singleline;
            case MultiSelect:
                return R.layout.universal_fb_select_field_singleline;
            case RangeSelect:
                return R.layout.universal_fb_select_field_singleline;
            case DoubleSelect:
                return R.layout.universal_fb_select_field_singleline;
            case Text:
                return R.layout.universal_fb_text_field;
            case Password:
                return R.layout.universal_fb_text_field;
            case GeoSelect:
                return R.layout.universal_fb_select_field_singleline;
            default:
                throw new IllegalArgumentException("Unknown field type");
        }
    }
}
