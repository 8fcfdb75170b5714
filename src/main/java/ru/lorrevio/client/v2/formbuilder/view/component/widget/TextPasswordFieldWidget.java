/*
 * Extends the text field with a toggle button that switches the password between hidden and
 * visible text. Once inflated, the widget frees end padding for the button and aligns the text
 * right in right-to-left layouts. A change on the toggle reruns updateInputType, which here
 * depends only on the toggle and not on the validator.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.widget.ToggleButton;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class TextPasswordFieldWidget extends TextFieldWidget {

    private ToggleButton mShowPasswordButton;

    public TextPasswordFieldWidget(IFormBuilderUiFactory uiFactory, IField field, IFieldOptions options) {
        super(uiFactory, field, options);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();

        if (isRTL()) {
            mEditText.setGravity(Gravity.RIGHT);
        }

        // The end padding keeps typed text from running under the toggle button placed over the
        // field's end.
        mEditText.setPaddingRelative(
                mEditText.getPaddingStart(),
                mEditText.getPaddingTop(),
                getResources().getDimensionPixelSize(R.dimen.universal_onboarding_password_padding),
                mEditText.getPaddingBottom()
        );

        mShowPasswordButton = ((ToggleButton) findViewById(R.id.show_password_button));
        mShowPasswordButton.setVisibility(VISIBLE);
        mShowPasswordButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changing the input type can reset the cursor and typeface, so both are saved before
            // the change and restored after it.
            final int cursorPosition = mEditText.getSelectionStart();
            Typeface typeface = mEditText.getTypeface();
            updateInputType();
            mEditText.setSelection(cursorPosition);
            mEditText.setTypeface(typeface);
        });
    }

    @Override
    public void updateInputType() {
        if (mEditText == null) {
            return;
        }
        // Checked shows plain text, and unchecked masks it with the password variation. The button
        // is bound in onViewInflated, so this must not run before inflation.
        int inputType = mShowPasswordButton.isChecked()
                ? InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        mEditText.setInputType(inputType);
    }

    private boolean isRTL() {
        return getContext().getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }
}
