/*
 * Text input for a code of up to four characters, built on TextFieldWidget. updateLayout appends a
 * length limit to the edit text's filters, shows a "typed/4" counter in the hint text view in
 * place of a hint, validates the value already in the field and reports its validity to the
 * listener. Each new input is stored in the field, updates the counter, notifies listeners and is
 * validated again, and a validity change is reported only when the result flips between valid and
 * invalid. Focus changes clear the error text and recolor the icon and underline.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.MambaUiUtils;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class CodeNumberWidget extends TextFieldWidget {

    private final static String TAG = "CodeNumberWidget";

    /**
     * Drives the input filter, the counter's denominator and validity, which requires exactly this
     * many characters.
     */
    private final static int MAX_LENGTH = 4;

    public CodeNumberWidget(@NonNull Context context) {
        super(context);
        // Every constructor sets this flag after super, so the behaviour does not depend on which
        // constructor built the widget.
        mShouldKeepErrorStateOnTextChange = true;
    }

    public CodeNumberWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mShouldKeepErrorStateOnTextChange = true;
    }

    public CodeNumberWidget(IFormBuilderUiFactory uiFactory, IField field, IFieldOptions options) {
        super(uiFactory, field, options);
        mShouldKeepErrorStateOnTextChange = true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v2_fb_widget_code_number_input;
    }

    @Override
    public void updateLayout() {
        // With no field nothing is set up, not even the base layout.
        if (null == getField()) {
            return;
        }

        super.updateLayout();

        InputFilter[] oldFilters = mEditText.getFilters();
        InputFilter newFilter = new InputFilter.LengthFilter(MAX_LENGTH);

        // The existing filters are kept and the length limit is appended; with one existing filter
        // the array grows to two and the limit goes at index 1.
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[oldFilters.length] = newFilter;
        mEditText.setFilters(newFilters);

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showFocus(hasFocus);
            }
        });

        // The counter starts at 0/4 even when the field already holds a value.
        updateCounter(0);
        // Reset to false so that validating a stored four-character value counts as a change and
        // sends a state update; notifyAboutState then always sends one more, so the listener gets
        // one update for an invalid value and two for a valid one.
        mValueIsValid = false;
        validateCodeIndependently();
        notifyAboutState();
    }

    /**
     * Left empty so the hint text view keeps showing the counter instead of a hint.
     */
    @Override
    public void showHintText(String hint) {

    }

    @Override
    public void onNewValueInput(String value) {
        super.onNewValueInput(value);

        // The field is updated and listeners told of the value before validation, so they see the
        // new value before any validity change; "123" shows 3/4 and is invalid, "1234" shows 4/4
        // and turns valid.
        getField().setStringValue(value);
        updateCounter(TextUtils.isEmpty(value) ? 0 : value.length());
        notifyAboutValue();
        notifyValueChanged();
        validateValue(value);
    }

    /**
     * Left empty; focus is handled by the listener installed in updateLayout, which calls
     * showFocus.
     */
    @Override
    public void onFocusChanged(boolean hasFocus) {

    }

    @Override
    public void affectColor(final int color) {
        super.affectColor(color);
        if (null != mViewLine) {
            mViewLine.setBackgroundColor(color);
        }
    }

    public void updateCounter(int length) {
        if (null == mHintTextView) {
            return;
        }
        // For two typed characters this shows "2/4".
        mHintTextView.setText(String.format("%s" + "/" + "%s", String.valueOf(length), String.valueOf(MAX_LENGTH)));
    }

    private void validateValue(String value) {

        boolean valueIsValid = !TextUtils.isEmpty(value) && value.length() == MAX_LENGTH;

        // Reports only transitions, so typing several invalid characters in a row sends no
        // repeated updates.
        if (valueIsValid != mValueIsValid) {
            mValueIsValid = valueIsValid;

            notifyAboutState();
        }
    }

    public void notifyAboutState() {
        if (null == mListener) {
            return;
        }
        mListener.onValueValidStateChanged(this, getIsValueValid());
    }

    public void notifyAboutValue() {
        if (null == mListener) {
            return;
        }
        mListener.onValueChanged(this);
    }

    /**
     * Обрабатывает событие изменения фокуса на поле ввода кода
     *
     * @param hasFocus boolean - true - фокус на поле ввода
     */
    private void showFocus(boolean hasFocus) {
        // Any focus change, gained or lost, clears the error text.
        hideErrorText();
        if (hasFocus) {
            affectColor(getUiFactory().getIconActivatedColor());
        } else {
            affectColor(getUiFactory().getIconPrimaryColor());
            if (mViewLine != null) {
                // Replaces the underline background set by affectColor just above with the divider
                // drawable.
                MambaUiUtils.setViewBackground(mViewLine, ContextCompat.getDrawable(getContext(), R.drawable.view_divider));
            }

        }
    }

    /**
     * Validates code independently from any other checks.
     */
    private void validateCodeIndependently() {
        validateValue(getField().getStringValue());
    }
}
