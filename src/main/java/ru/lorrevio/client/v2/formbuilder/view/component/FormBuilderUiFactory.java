/*
 * Supplies the form builder's widgets, layouts, icons and colors, all derived from one Context.
 * createFieldWidget picks a widget class from the field's input type and, for single select, from
 * its variant count. The layout, icon and color getters map inputs to resource ids or resolve
 * theme colors on each call. Subclasses such as UniversalFormBuilderUiFactory override widget
 * choice and layouts and inherit the rest.
 */
package ru.lorrevio.client.v2.formbuilder.view.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.res.ResourcesCompat;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.MambaUiUtils;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.InputType;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.CalendarFieldWidget;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.SingleSelectFieldWidget;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.SingleSelectPopupWidget;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.TextFieldWidget;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.TextPasswordFieldWidget;

public class FormBuilderUiFactory implements IFormBuilderUiComponentFactory {
    private final Context mContext;
    private final LayoutInflater mInflater;

    public FormBuilderUiFactory(final Context context) {
        mContext = context;
        // The inflater comes from the context's system service and is kept for createRoot.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public FormBuilderFieldWidget createFieldWidget(IField field, IFieldOptions options) {
        // Switching on a null input type throws NullPointerException before any case is tried.
        switch (field.getInputType()) {
            case SingleSelect:
                // More than two variants gives the list widget, two or fewer gives the popup. For
                // example, 3 variants yield SingleSelectFieldWidget and 2 yield
                // SingleSelectPopupWidget.
                if (field.getVariants().size() > 2) {
                    return new SingleSelectFieldWidget(this, field, options);
                }
                return new SingleSelectPopupWidget(this, field, options);
            case Calendar:
                return new CalendarFieldWidget(this, field, options);
            // MultiSelect, RangeSelect and DoubleSelect fall through to the plain text widget.
            // GeoSelect, and any other value, reaches default and throws, even though
            // getFieldLayoutResId has a layout for GeoSelect.
            case MultiSelect:
            case RangeSelect:
            case DoubleSelect:
            case Text:
                return new TextFieldWidget(this, field, options);
            case Password:
                return new TextPasswordFieldWidget(this, field, options);
            default:
                throw new IllegalArgumentException("Unknown field type");
        }
    }

    @Override
    public ViewGroup createRoot() {
        // Inflated with a null parent and attachToRoot false, so the root is returned detached and
        // the caller must add it to a container.
        return (ViewGroup) mInflater.inflate(R.layout.v2_fb_widget_form, null, false);
    }

    @LayoutRes
    @Override
    public int getBlockLayoutResId() {
        return R.layout.v2_fb_widget_block;
    }

    @LayoutRes
    @Override
    public int getFieldLayoutResId(InputType inputType) {
        // Every select-style type, including GeoSelect, shares one single-line select layout. Text
        // and Password share one text layout. Any other value throws.
        switch (inputType) {
            case SingleSelect:
                return R.layout.v2_fb_widget_select_field_singleline;
            case Calendar:
                return R.layout.v2_fb_widget_select_field_singleline;
            case MultiSelect:
                return R.layout.v2_fb_widget_select_field_singleline;
            case RangeSelect:
                return R.layout.v2_fb_widget_select_field_singleline;
            case DoubleSelect:
                return R.layout.v2_fb_widget_select_field_singleline;
            case Text:
                return R.layout.v2_fb_widget_text_field_singleline;
            case Password:
                return R.layout.v2_fb_widget_text_field_singleline;
            case GeoSelect:
                return R.layout.v2_fb_widget_select_field_singleline;
            default:
                throw new IllegalArgumentException("Unknown field type");
        }
    }

    @LayoutRes
    @Override
    public int getVariantButtonLayoutResId() {
        return R.layout.universal_fb_select_button;
    }

    @DrawableRes
    @Override
    public int getFieldIconResId(final String fieldName) {
        // Keyed by a name string, and "M" and "F" also get their own icons. Any name not listed
        // returns -1, which is not a resource id, so callers must check for it. A null name throws
        // NullPointerException in the String switch.
        switch (fieldName) {
            case "email":
            case "login":
            case "id":
                return R.drawable.ic_email;
            case "M":
                return R.drawable.ic_man;
            case "F":
                return R.drawable.ic_woman;
            case "gender":
                return R.drawable.ic_gender;
            case "password":
            case "code":
                return R.drawable.ic_pass;
            case "birth":
                return R.drawable.ic_birthday;
            case "name":
                return R.drawable.ic_user;
            case "phone":
                return R.drawable.ic_widget_phone_input;
            case "location":
                return R.drawable.ic_location;
        }
        return -1;
    }

    @Override
    public int getErrorColor() {
        // Each color getter resolves its value on every call from mContext's current theme, so the
        // result follows whichever theme that context carries.
        return MambaUiUtils.getThemeColor(mContext, R.attr.refControlErrorColor);
    }

    @Override
    public int getPrimaryColor() {
        return MambaUiUtils.getThemeColor(mContext, R.attr.colorPrimary);
    }

    @Override
    public int getPrimaryDarkColor() {
        return MambaUiUtils.getThemeColor(mContext, R.attr.colorPrimaryDark);
    }

    @Override
    public int getPrimaryInverseColor() {
        return MambaUiUtils.getThemeColor(mContext, R.attr.refPrimaryInverseColor);
    }

    @Override
    public int getIconActivatedColor() {
        return MambaUiUtils.getThemeColor(mContext, R.attr.refIconActivatedColor);
    }

    @Override
    public int getIconPrimaryColor() {
        // Unlike the theme-attribute colors, this color and the secondary and disabled colors come
        // from fixed color resources. They are read with a null theme.
        return ResourcesCompat.getColor(mContext.getResources(), R.color.icon_primary_color, null);
    }

    @Override
    public int getControlActivatedColor() {
        return MambaUiUtils.getThemeColor(mContext, R.attr.refControlActivatedColor);
    }

    @Override
    public int getControlHighlightedColor() {
        return MambaUiUtils.getThemeColor(mContext, R.attr.refControlHighlightColor);
    }

    @Override
    public int getControlPrimaryColor() {
        return MambaUiUtils.getThemeColor(mContext, R.attr.colorControlNormal);
    }

    @Override
    public int getControlSecondaryColor() {
        return ResourcesCompat.getColor(mContext.getResources(), R.color.text_secondary_dark, null);
    }

    @Override
    public int getControlDisabledColor() {
        return ResourcesCompat.getColor(mContext.getResources(), R.color.text_disabled_dark, null);
    }
}
