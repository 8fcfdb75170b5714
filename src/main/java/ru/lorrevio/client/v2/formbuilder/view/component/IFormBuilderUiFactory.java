/*
 * Declares what the form builder asks of its look. It needs a Context and a root view. It needs
 * layout ids for blocks, for fields by input type and for variant buttons. It also needs an icon
 * id per field name and a set of color ints. FormBuilderUiFactory supplies these from its
 * context's resources and theme.
 */
package ru.lorrevio.client.v2.formbuilder.view.component;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import ru.lorrevio.client.v2.formbuilder.model.InputType;

public interface IFormBuilderUiFactory {

    Context getContext();

    ViewGroup createRoot();

    @LayoutRes
    int getBlockLayoutResId();

    @LayoutRes
    int getFieldLayoutResId(InputType inputType);

    @LayoutRes
    int getVariantButtonLayoutResId();

    @DrawableRes
    int getFieldIconResId(final String fieldName);

    int getErrorColor();

    int getPrimaryColor();

    int getPrimaryDarkColor();

    int getPrimaryInverseColor();

    int getIconActivatedColor();

    int getIconPrimaryColor();

    int getControlActivatedColor();

    int getControlHighlightedColor();

    int getControlPrimaryColor();

    int getControlSecondaryColor();

    int getControlDisabledColor();
}
