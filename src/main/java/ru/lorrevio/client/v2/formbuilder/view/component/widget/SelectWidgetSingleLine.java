/*
 * Single-line select widget with an underline view, used as the base for dialog-driven pickers.
 * Opening the dialog puts the underline in its focused look, and closing it or getting a result
 * returns it to normal. The underline uses the activated color while focused, the error color on
 * error and the divider drawable otherwise. updateLayout shows the selected variant's name, falls
 * back to the field's string value, and shows the field name when both are empty.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.text.TextUtils;
import android.view.View;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class SelectWidgetSingleLine extends DialogPickupFieldWidget {

    protected View mViewLine;

    public SelectWidgetSingleLine(final IFormBuilderUiFactory uiFactory,
                          final IField field,
                          final IFieldOptions options) {
        super(uiFactory, field, options);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();

        // May be null when the layout has no underline view; every use checks for that.
        mViewLine = findViewById(R.id.fb_widget_select_line);
    }

    @Override
    public void populateDialog() {
        super.populateDialog();
        setFocusedBackground(true);
    }

    @Override
    public void onDialogClosed() {
        super.onDialogClosed();

        setFocusedBackground(false);
    }

    @Override
    public void onDialogResult(String result) {
        super.onDialogResult(result);

        setFocusedBackground(false);
    }

    public void setFocusedBackground(final boolean focused) {
        // Any error is cleared first, so both focusing and unfocusing drop the error look.
        hideErrorText();

        if(null != mViewLine) {
            if(focused) {
                mViewLine.setVisibility(VISIBLE);
                mViewLine.setBackgroundColor(getUiFactory().getIconActivatedColor());
            } else {
                // On unfocus the divider drawable comes back, and the line may then be hidden if
                // the field already has a value.
                mViewLine.setBackgroundResource(R.drawable.view_divider);
                hideUnderlineIfNecessary();
            }
        }

        // Shows the description hint again, since showing an error hides it.
        if(hasOptions() && getOptions().isShowDesc()) {
            showHintText();
        }

        affectColor(focused ? getUiFactory().getIconActivatedColor() : getUiFactory().getIconPrimaryColor());
    }

    @Override
    public void hideErrorText() {
        super.hideErrorText();

        if(null != mViewLine) {
            mViewLine.setBackgroundResource(R.drawable.view_divider);
        }
    }

    @Override
    public void showErrorText(String text) {
        super.showErrorText(text);

        if(null != mViewLine) {
            mViewLine.setBackgroundColor(getUiFactory().getErrorColor());
        }
    }

    public void hideUnderlineIfNecessary() {

        if(null == mViewLine) {
            return;
        }

        // For example, a value of "abc" with shouldShowUnderlineWhenHasValue false hides the line;
        // an empty value always keeps it visible.
        final boolean hasFilledValue = !TextUtils.isEmpty(getField().getStringValue());

        if(hasOptions() && !getOptions().shouldShowUnderlineWhenHasValue() && hasFilledValue) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
    }

    public void showName() {
        mNameTextView.setVisibility(VISIBLE);
        // INVISIBLE keeps the main text's space in the layout, so the widget height does not
        // change.
        mMainTextView.setVisibility(INVISIBLE);
    }

    public void showValue(final String value) {
        mMainTextView.setText(value);

        mMainTextView.setVisibility(VISIBLE);

        // With alwaysShowName on, the name stays visible above the value.
        if(hasOptions() && getOptions().alwaysShowName()) {
            //nothing
        } else {
            mNameTextView.setVisibility(INVISIBLE);
        }

        hideUnderlineIfNecessary();
    }

    @Override
    public void updateLayout() {
        // The base pass has already set name, hint, error and options; this pass then decides
        // between showing a value and showing the name.
        super.updateLayout();

        if(null == getField()) {
            return;
        }

        // Показываем имя выбранного варианта, иначе значение поля
        String buttonText = getField().getStringValue();

        // The first selected variant's name wins over the string value. For example, with variants
        // [A unselected, B selected] the text is B's name.
        if(getField().getVariants() != null && !getField().getVariants().isEmpty()) {
            for(IVariant variant: getField().getVariants()) {
                if(variant.isSelected()) {
                    buttonText = variant.getName();
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(buttonText)) {
            showValue(buttonText);
        } else {
            showName();
        }
    }
}
