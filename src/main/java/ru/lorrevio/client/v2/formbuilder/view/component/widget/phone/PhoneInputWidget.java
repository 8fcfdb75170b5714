/*
 * A form widget for a phone number, split into a country-code prefix and a national-number box.
 * The text watcher formats and checks typed input and calls back into this widget. The widget then
 * writes the national number into the PhoneInputField, sets the validity flag, recolors both
 * underlines and notifies the value listener. Tapping the prefix opens a code picker; the chosen
 * code is stored on the field, shown with its flag and handed to the watcher, and the current
 * number is rechecked. onViewInflated must run before updateLayout, which wires the listeners and
 * shows the field's stored values.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget.phone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import dagger.android.HasAndroidInjector;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import javax.inject.Inject;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.FlagsStorage;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.util.MambaUiUtils;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.PhoneCodeSelectDialog;

public class PhoneInputWidget extends FormBuilderFieldWidget implements PhoneNumberFormattingTextWatcher.OnPhoneFormattedListener {

    private static final String TAG = "PhoneInputWidget";

    private ViewGroup mPrefixGroup;
    private ViewGroup mNumberGroup;

    private TextView mPrefixTextView;
    private EditText mNumberEditText;

    private View mNumberTextBottomLine;
    private View mCodeTextBottomLine;

    private ImageView mFlagImageView;

    /**
     * Created in inject() from the injected util, so every constructor has one. updateLayout
     * attaches it to the number box, recyclePhoneFormatter detaches it, and displayCodeValue sets
     * its country code.
     */
    private PhoneNumberFormattingTextWatcher mTextWatcher;

    /**
     * Set in updateLayout. onNewCodeValue and onNewNumberValue do nothing while it is null, so
     * callbacks that arrive earlier write no value.
     */
    private PhoneInputField mPhoneField;

    /**
     * Package-private so that the members injector in this package can assign it directly.
     */
    @Inject
    PhoneNumberUtil phoneNumberUtil;

    public PhoneInputWidget(@NonNull Context context) {
        super(context);
        inject();
    }

    public PhoneInputWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public PhoneInputWidget(IFormBuilderUiFactory uiFactory, IField field, IFieldOptions options) {
        super(uiFactory, field, options);
        inject();
    }

    @Override
    public void affectColor(int color) {
        super.affectColor(color);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        showFocus(false);
        if (mNumberEditText != null) {
            mNumberEditText.clearFocus();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v2_fb_widget_phone_input;
    }

    /**
     * True once onViewInflated has found the number box.
     */
    public boolean isReadyForInput() {
        return mNumberEditText != null;
    }

    @Override
    public void onBadTypo() {
    }

    /**
     * Stores the number and the validity flag and restores the normal underline and focus colors,
     * but unlike onValidPhone it leaves any error text showing.
     */
    @Override
    public void onFormatting(Phonenumber.PhoneNumber phoneNumber, boolean hasValid) {
        LogHelper.logWarning(TAG, "During phone formatting: '" + phoneNumber.toString() + "', strictValidation: "+hasValid);
        // The national number is a long printed as plain digits with no formatting, e.g.
        // 9123456789 becomes "9123456789".
        onNewNumberValue(Long.toString(phoneNumber.getNationalNumber()));
        setIsValueValid(hasValid);
        normalLineStyle();
        showFocus(true);
    }

    @Override
    public void onInvalidPhone(Phonenumber.PhoneNumber phoneNumber) {
        LogHelper.logWarning(TAG, "Invalid phone number: " + phoneNumber.toString());
        showErrorText(getResources().getString(R.string.realstatus_invalid_phone_number_offile));
        // The number is still stored while invalid, so the field keeps what was typed and only the
        // validity flag marks it bad.
        onNewNumberValue(Long.toString(phoneNumber.getNationalNumber()));
        errorLineStyle();
        setIsValueValid(false);
    }

    @Override
    public void onNotFormattedType() {
        // Clears the stored number to an empty string, and the value listener is still notified.
        onNewNumberValue("");
    }

    @Override
    public void onValidPhone(Phonenumber.PhoneNumber phoneNumber) {
        LogHelper.logWarning(TAG, "Valid phone number: " + phoneNumber.toString());
        hideErrorText();
        showFocus(true);
        onNewNumberValue(Long.toString(phoneNumber.getNationalNumber()));
        setIsValueValid(true);
        normalLineStyle();
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // Both containers use the same child ids, so each lookup is scoped to its own group: the
        // prefix group gives a TextView and the number group gives an EditText.
        mPrefixGroup = (ViewGroup) findViewById(R.id.fb_widget_phoneinput_code_container);
        mNumberGroup = (ViewGroup) findViewById(R.id.fb_widget_phoneinput_number_container);
        mPrefixTextView = (TextView) mPrefixGroup.findViewById(R.id.fb_widget_main_textview);
        mNumberEditText = (EditText) mNumberGroup.findViewById(R.id.fb_widget_main_textview);
        mFlagImageView = (ImageView) mPrefixGroup.findViewById(R.id.fb_widget_phoneinput_flag_imageview);
        mNumberTextBottomLine = mNumberGroup.findViewById(R.id.fb_widget_select_line);
        mCodeTextBottomLine = mPrefixGroup.findViewById(R.id.fb_widget_select_line);
    }

    /**
     * updateLayout adds the watcher again on every call, so pairing each such call with this one
     * keeps a single copy attached.
     */
    public void recyclePhoneFormatter() {
        if (mNumberEditText != null) {
            mNumberEditText.removeTextChangedListener(mTextWatcher);
            LogHelper.logWarning(TAG, "Recycle phone formatter");
        }
    }

    public void requestNumberInputKeyboard() {
        if (mNumberEditText == null) return;
        MambaUiUtils.toggleKeyboard(mNumberEditText);
        mNumberEditText.requestFocus();
    }

    @Override
    public void updateLayout() {
        // With no field nothing is wired and mPhoneField stays null, so the value callbacks stay
        // inert.
        super.updateLayout();

        if (getField() == null) {
            return;
        }

        LogHelper.logWarning(TAG, "Populating phone input widget...");

        // The prefix container gets a ripple background tinted with the UI factory's
        // disabled-control color.
        Drawable d = MambaUiUtils.createRippleBackground(getContext(), getUiFactory().getControlDisabledColor());
        MambaUiUtils.setViewBackground(mPrefixGroup, d);

        // A focus change in either direction hides error text, so an error shown by onInvalidPhone
        // clears once focus moves.
        mNumberEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                hideErrorText();
                showFocus(focused);
            }
        });

        mTextWatcher.setOnPhoneFormattedListener(this);
        mNumberEditText.addTextChangedListener(mTextWatcher);

        mPrefixGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrefixClick();
            }
        });

        // The field must be a PhoneInputField; any other type throws ClassCastException here.
        mPhoneField = ((PhoneInputField) getField());
        // Select code at begin
        mPhoneField.select(((PhoneInputField) getField()).getSelectedCode());

        LogHelper.logWarning(TAG, "Selected code at begin: " + mPhoneField.getSelectedCode() + ", Full phone: "+ mPhoneField.getPhoneValue() + ", Codeless phone: " + mPhoneField.getCodelessNumberValue());

        // See what we got there
        displayCodeValue();
        // The code is shown first so the watcher already holds the selected country when the
        // number text is set and checked.
        displayNumberValue();
    }

    private void displayCodeValue() {
        PhoneInputField.CodesDictionary.Code code = mPhoneField.getSelectedCode();
        setCodeFlag(code);
        // With no code, the prefix and flag are cleared and the watcher keeps its previous country
        // code.
        if (code == null) {
            mPrefixTextView.setText("");
            return;
        }
        mPrefixTextView.setText("+" + code.prefix);
        mTextWatcher.setCountryCode(code);
        // Rechecks the digits already in the box against the new code, so after a country change
        // the existing number is validated without retyping.
        mTextWatcher.validatePhoneNumberIndependently(mNumberEditText.getText().toString(), code);
    }

    private void displayNumberValue() {
        String numberValue;

        PhoneInputField.CodesDictionary.Code code = mPhoneField.getSelectedCode();
        if (code == null) {
            // With no code the number box is emptied. setText fires the text watcher, even for an
            // empty string.
            mNumberEditText.setText("");
            return;
        }

        numberValue = mPhoneField.getCodelessNumberValue();

        mNumberEditText.setText(numberValue);

        // Rechecks the restored number against the selected code so that the validity state
        // matches the value just shown.
        mTextWatcher.validatePhoneNumberIndependently(numberValue, code);
    }

    private void errorLineStyle() {
        MambaUiUtils.setViewBackground(mNumberTextBottomLine, ContextCompat.getDrawable(getContext(), R.color.universal_formbuilder_error_color));
        MambaUiUtils.setViewBackground(mCodeTextBottomLine, ContextCompat.getDrawable(getContext(), R.color.universal_formbuilder_error_color));
    }

    private void inject() {
        ((HasAndroidInjector) getContext().getApplicationContext()).androidInjector().inject(this);
        mTextWatcher = new PhoneNumberFormattingTextWatcher(phoneNumberUtil);
    }

    private void normalLineStyle() {
        MambaUiUtils.setViewBackground(mNumberTextBottomLine, ContextCompat.getDrawable(getContext(), R.color.dark_sky_blue));
        MambaUiUtils.setViewBackground(mCodeTextBottomLine, ContextCompat.getDrawable(getContext(), R.color.dark_sky_blue));
    }

    /**
     * Handed to the code picker: a chosen code goes to onNewCodeValue, and cancelling changes
     * nothing.
     */
    private PhoneCodeSelectDialog.CodePickupListener mCodeListener = new PhoneCodeSelectDialog.CodePickupListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onChoose(PhoneInputField.CodesDictionary.Code code) {
            onNewCodeValue(code);
        }

    };

    /**
     * Order of steps: store the code on the field, refresh the prefix, flag and validation, open
     * the number keyboard, then notify the value listener.
     */
    private void onNewCodeValue(final PhoneInputField.CodesDictionary.Code code) {
        if (mPhoneField != null) {
            mPhoneField.select(code);
            displayCodeValue();
            requestNumberInputKeyboard();
            if (mListener != null) {
                mListener.onValueChanged(this);
            }
        }
    }

    private void onNewNumberValue(String number) {
        if (mPhoneField != null) {
            mPhoneField.setCodelessNumberValue(number);
            if (mListener != null) {
                mListener.onValueChanged(this);
            }
        }
    }

    private void onPrefixClick() {
        // The context must be a FragmentActivity, because the picker is shown through its support
        // fragment manager.
        PhoneCodeSelectDialog.newInstance((PhoneInputField) getField(), mCodeListener, null)
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "code dialog");
        requestFocus();
    }

    private void setCodeFlag(PhoneInputField.CodesDictionary.Code code) {
        if (code == null) {
            mFlagImageView.setImageDrawable(null);
            return;
        }

        // Flags are looked up by the lowercased code value, and a result of 0 or less counts as
        // not found. A code with no flag then shows no image rather than the previous country's
        // flag.
        int flagResId = FlagsStorage.getSmallFlagResId(code.value.toLowerCase());
        if (flagResId > 0) {
            mFlagImageView.setImageResource(flagResId);
        } else {
            mFlagImageView.setImageDrawable(null);
        }
    }

    private void showFocus(boolean isFocused) {
        // Before the widget is initialized nothing is recolored. Otherwise focus picks the
        // activated icon color and no focus picks the primary one.
        if (!isInitialized()) return;

        if (isFocused) {
            affectColor(getUiFactory().getIconActivatedColor());
        } else {
            affectColor(getUiFactory().getIconPrimaryColor());
        }
    }
}
