/*
 * Declares only read accessors for one field's settings (flags for name, icon, description and
 * focus, a validator, input type, hint lines, date formatting and a value-change listener), so an
 * implementation must supply every value.
 */
package ru.lorrevio.client.v2.formbuilder.model.options;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;

import ru.lorrevio.client.v2.formbuilder.model.options.validation.IValidator;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget;

/**
 * Display and behaviour settings of one form field, as the field widgets read them.
 */
public interface IFieldOptions {

    boolean isVisible();

    boolean isShowName();

    boolean isShowIcon();

    boolean isShowDesc();

    boolean isFocused();

    IValidator getValidator();

    int getTextInputType();

    boolean shouldChangeInputType();

    /**
     * May be null, so a widget has to check before formatting a date with it.
     */
    @Nullable
    SimpleDateFormat getDateFormat();

    /**
     * Also nullable; callers must handle a missing string.
     */
    @Nullable
    String getDateDecorateString();

    int getHintMaxLines();

    boolean shouldChangeHintMaxLines();

    FormBuilderFieldWidget.OnValueChangeListener getOnValueChangeListener();

    boolean shouldShowNameInMainText();

    boolean shouldShowUnderlineWhenHasValue();

    boolean alwaysShowName();

    boolean applyDefaultRestrictions();
}
