/*
 * Implements a text input field widget bound to a form field. Each text edit writes the value into
 * the field, notifies listeners and revalidates it. Focus, error and validity state drive the
 * underline's colour and visibility, the icon colour and two extra drawable states (error and
 * focused). updateLayout wires the edit text's listeners and restores the stored value and error.
 * applyOptions then sets the input type and initial focus. onViewInflated must run before the
 * others, since it binds mEditText and the underline view that they use.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class TextFieldWidget extends FormBuilderFieldWidget {

    private static final String TAG = "TextWidget";

    /**
     * Custom drawable state merged in while mError is set, so backgrounds can style the error
     * look.
     */
    private static final int[] ERROR_STATE = new int[]{
            R.attr.state_error
    };

    protected boolean mFocused = false;

    protected boolean mError = false;

    protected View mViewLine;

    protected EditText mEditText;

    /**
     * When true, edits leave the field's error in place instead of clearing it on every change.
     */
    protected boolean mShouldKeepErrorStateOnTextChange = false;

    public TextFieldWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFieldWidget(@NonNull Context context) {
        super(context);
    }

    public TextFieldWidget(IFormBuilderUiFactory uiFactory, IField field, IFieldOptions options) {
        super(uiFactory, field, options);
    }

    @Override
    public void updateLayout() {
        super.updateLayout();

        if (getField() == null) {
            return;
        }

        hideNameText();

        updateInputType();
        mEditText.setText(getField().getStringValue());
        if (getField().getStringValue() != null) {
            // Pushes the restored value through the same write, notify and validate path as
            // typing, since the text watcher is only attached below.
            onNewValueInput(getField().getStringValue());
        }

        int uiResId = getUiFactory().getFieldIconResId(getField().getFormName());
        setIcon(uiResId);

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocusChanged(hasFocus);
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // By default any edit clears the field's error, so a server or submit error
                // disappears as soon as the user types.
                if (!mShouldKeepErrorStateOnTextChange) {
                    getField().resetError();
                }
                onNewValueInput(s.toString());
            }
        });

        showFocusedBackground(false);

        if (getField().hasError()) {
            showErrorText(getField().getError());
        } else {
            hideErrorText();
        }

        applyOptions();
    }

    public void onFocusChanged(boolean hasFocus) {
        showFocusedBackground(hasFocus);
        // Showing the focused look clears the error first, so an invalid value is flagged again
        // only once focus leaves.
        if (!hasFocus && !mValueIsValid) {
            showErrorBackground(true);
        }
    }

    /**
     * Writes the raw text into the field and notifies listeners before validating, so listeners
     * see the new value even when it is invalid.
     */
    public void onNewValueInput(String input) {
        getField().setStringValue(input);
        notifyValueChanged();
        if (mListener != null) {
            mListener.onValueChanged(TextFieldWidget.this);
        }
        setIsValueValid(validate(getValue()));
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        mViewLine = findViewById(R.id.fb_widget_select_line);
        // Requires the layout's main text view to be an EditText.
        mEditText = (EditText) mMainTextView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
        // Removing the focus listener while disabled stops focus changes from restyling the field.
        // Enabling attaches it again.
        if (!enabled) {
            showFocusedBackground(false);
            mEditText.setOnFocusChangeListener(null);
        } else {
            mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onFocusChanged(hasFocus);
                }
            });
        }
    }

    @Override
    public void showNameText(String name) {
        // Without a separate name view, the name is shown as the edit text's hint.
        if (mNameTextView == null) {
            mMainTextView.setHint(name);
        } else {
            super.showNameText(name);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved, one for each state that may be merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (mError) {
            mergeDrawableStates(drawableState, ERROR_STATE);
        }

        if (mFocused) {
            mergeDrawableStates(drawableState, FOCUSED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void showErrorText(String str) {
        super.showErrorText(str);
        // A null message turns the error look off and a non-null one turns it on.
        showErrorBackground(str != null);
    }

    public void showFocusedBackground(boolean focused) {
        mFocused = focused;

        // Any change to the focus look clears the shown error and mError.
        hideErrorText();

        if (focused) {
            mViewLine.setVisibility(View.VISIBLE);
            mViewLine.setBackgroundColor(getUiFactory().getIconActivatedColor());
        } else {
            mViewLine.setBackgroundResource(R.drawable.view_divider);
            boolean hasValue = !TextUtils.isEmpty(getValue());
            // While unfocused, the underline is hidden only when there is a value, no field error,
            // and the options don't ask to keep it.
            if (getOptions().shouldShowUnderlineWhenHasValue() || !hasValue || getField().hasError()) {
                mViewLine.setVisibility(View.VISIBLE);
            } else {
                mViewLine.setVisibility(View.GONE);
            }
        }

        if (getOptions().isShowDesc() && !mError) {
            showHintText();
        }
        affectColor(focused ? getUiFactory().getIconActivatedColor() : getUiFactory().getIconPrimaryColor());
        refreshDrawableState();
    }

    public void updateInputType() {
        if (!shouldBeValidated() || mEditText == null) return;
        // Each validator type code from 0 to 3 picks an input type, and any other code leaves the
        // current type unchanged.
        switch (getValidator().getType()) {
            case 0:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 1:
                mEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                // The password variation is combined with the text class.
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 3:
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }

    @Override
    public void applyOptions() {
        super.applyOptions();
        if (hasOptions()) {
            if (mEditText != null) {
                // The options' input type is set first. When validation applies, updateInputType
                // runs afterwards, so the validator's type wins for the codes it handles.
                if (getOptions().shouldChangeInputType()) {
                    mEditText.setInputType(getOptions().getTextInputType());
                }
                // Initial focus is requested only when the field has no error.
                if (getOptions().isFocused() && !getField().hasError()) {
                    mEditText.setFocusableInTouchMode(true);
                    mEditText.setFocusable(true);
                    mEditText.requestFocus();
                }
            }

            if (shouldBeValidated()) {
                updateInputType();
                setIsValueValid(validate(getValue()));
            }
        }
    }

    public String getValue() {
        // Null until onViewInflated has bound the edit text.
        return mEditText != null ? mEditText.getText().toString() : null;
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        if (mEditText == null) {
            return;
        }

        mEditText.clearFocus();
        showFocusedBackground(false);
    }

    @Override
    public void hideErrorText() {
        super.hideErrorText();
        // mError is cleared before the drawable state refresh, so the error state is removed at once.
        mError = false;
        refreshDrawableState();
    }

    /**
     * Sets mError and the colours together, then refreshes the drawable state so the error state
     * is added or removed.
     */
    private void showErrorBackground(boolean hasError) {
        mError = hasError;

        IFormBuilderUiFactory uiFactory = getUiFactory();
        affectColor(hasError ? uiFactory.getErrorColor() : uiFactory.getIconPrimaryColor());

        if (hasError) {
            if (mViewLine != null) mViewLine.setBackgroundColor(getUiFactory().getErrorColor());
        } else {
            if (mViewLine != null) mViewLine.setBackgroundResource(R.drawable.view_divider);
        }
        refreshDrawableState();
    }
}
