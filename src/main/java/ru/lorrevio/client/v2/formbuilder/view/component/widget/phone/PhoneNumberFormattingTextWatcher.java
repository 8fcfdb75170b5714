/*
 * Reformats phone input as the user types, using libphonenumber's as-you-type formatter for the
 * selected region, and reports the results to an optional listener. afterTextChanged feeds every
 * non-separator character back into a cleared formatter. It validates the formatted result, writes
 * it back over the text and restores the cursor, with a self-change flag suppressing the callbacks
 * that write triggers. beforeTextChanged and onTextChanged only report separator characters
 * through onBadTypo. setCountryCode swaps both the region used for parsing and the formatter, so
 * it must run before any formatting.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget.phone;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import ru.lorrevio.client.util.LocaleUtils;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField;

/**
 * Watches an EditText and formats the numbers as phone numbers,
 * according to the currently selected country code (the user's country by default).
 */
public class PhoneNumberFormattingTextWatcher implements TextWatcher {

    private static final String TAG = PhoneNumberFormattingTextWatcher.class.getSimpleName();

    private PhoneNumberUtil phoneNumberUtil;

    private AsYouTypeFormatter mFormatter;

    /**
     * True only while afterTextChanged validates and writes the formatted text back, so the edit
     * callbacks that write fires neither reformat nor report bad typos.
     */
    private boolean mSelfChange = false;

    private OnPhoneFormattedListener mListener;

    /**
     * While set, afterTextChanged skips formatting; the flag clears itself once the text becomes
     * empty.
     */
    private boolean mStopFormatting;

    /**
     * value gives the region used for formatting and parsing; prefix is the numeric calling code
     * prepended in validateNumber.
     */
    @NonNull
    private PhoneInputField.CodesDictionary.Code mCountryCode;

    public interface OnPhoneFormattedListener {
        /**
         * Notified when new phone string is formatted. Only if it has at least 3 characters
         *
         * @param phone      Phone number as recognised by the Phone Util
         * @param validation Validation of phone code
         */
        void onFormatting(Phonenumber.PhoneNumber phone, boolean validation);

        /**
         * Called when a changed range contains a separator character and the change was not made
         * by the watcher itself.
         */
        void onBadTypo();

        /**
         * Called instead of any parsing when the formatted text is shorter than 3 characters.
         */
        void onNotFormattedType();

        void onInvalidPhone(Phonenumber.PhoneNumber phoneNumber);

        void onValidPhone(Phonenumber.PhoneNumber phoneNumber);
    }

    /**
     * Creates formatter for PhoneNumber
     *
     * @param phoneNumberUtil util used for formatting and validation
     */
    public PhoneNumberFormattingTextWatcher(PhoneNumberUtil phoneNumberUtil) {
        // Must be assigned before setCountryCode, which asks this util for a formatter.
        this.phoneNumberUtil = phoneNumberUtil;

        PhoneInputField.CodesDictionary.Code code = new PhoneInputField.CodesDictionary.Code();
        String userCountry = LocaleUtils.getCountryCode();
        // The prefix is the numeric calling code libphonenumber reports for the device's country.
        code.prefix = Integer.toString(phoneNumberUtil.getCountryCodeForRegion(userCountry));
        code.value = userCountry;
        setCountryCode(code);
    }

    /**
     * From beforeTextChanged the range is the characters about to be replaced; from onTextChanged
     * it is the newly inserted ones, so both typing and deleting a separator can trigger
     * onBadTypo.
     */
    private void checkForStopFormatting(CharSequence s, int start, int count) {
        if (!mSelfChange && !mStopFormatting && count > 0) {
            if (hasSeparator(s, start, count)) {
                LogHelper.logInfo(TAG, "Bad symbol in input: " + s);
                if (null != mListener) {
                    mListener.onBadTypo();
                }
            }
        }
    }

    private void clear() {
        mFormatter.clear();
    }

    /**
     * Uppercases the region, so "ru" becomes "RU"; the codes AB and OS are mapped to RU. A null
     * value throws.
     */
    private String getCountryCode(String code) {
        String result = code.toUpperCase();
        if (result.equals("AB") || result.equals("OS")) {
            result = "RU";
        }
        return result;
    }

    /**
     * The remembering variant lets getRememberedPosition later report where that digit ended up in
     * the formatted output.
     */
    private String getFormattedNumber(char lastDigit, boolean lastText) {
        return lastText ? mFormatter.inputDigitAndRememberPosition(lastDigit)
                : mFormatter.inputDigit(lastDigit);
    }

    private boolean hasSeparator(final CharSequence s, final int start, final int count) {
        for (int i = start; i < start + count; i++) {
            char c = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each non-separator is fed one step late, so the flag set at the cursor attaches to the last
     * one before it. Example: "12-3" with cursor 3 gives curIndex 2; '1' is fed plainly, '2' is
     * fed remembering its position, then '3' is fed at the end. A cursor of 0, or no selection
     * (-1), never matches, so no position is remembered. Returns null when the text has no
     * non-separator characters.
     */
    private String reformat(CharSequence s, int cursor) {
        // The index of char to the left of the cursor.
        // out-of-bounds if cursor is 0.
        int curIndex = cursor - 1;
        String formatted = null;
        // The formatter keeps earlier input, so each pass must rebuild it from an empty state.
        mFormatter.clear();
        char lastNonSeparator = 0;
        boolean isLastDigitAndRemeberPosition = false;
        int selectionEnd = s.length();
        LogHelper.logInfo(TAG, "Reformat [" + s + "], length: " + selectionEnd);
        for (int i = 0; i < selectionEnd; i++) {
            char c = s.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != 0) {
                    formatted = getFormattedNumber(lastNonSeparator,
                            isLastDigitAndRemeberPosition);
                    isLastDigitAndRemeberPosition = false;
                }
                lastNonSeparator = c;
            }
            if (i == curIndex) {
                isLastDigitAndRemeberPosition = true;
            }
        }
        if (lastNonSeparator != 0) {
            formatted = getFormattedNumber(lastNonSeparator,
                    isLastDigitAndRemeberPosition);
        }
        return formatted;
    }

    private void stopFormatting() {
        mStopFormatting = true;
        clear();
    }

    private String toRaw(CharSequence mPhoneText) {
        String raw = mPhoneText.toString();
        return raw.replaceAll("\\D+", "");
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (mStopFormatting) {
            mStopFormatting = s.length() != 0;
            return;
        }
        if (mSelfChange) {
            return;
        }

        // The selection end is used as the cursor position, so the remembered position follows the
        // digit left of the cursor.
        String formatted = reformat(s, Selection.getSelectionEnd(s));
        LogHelper.logInfo(TAG, "[" + toString() + "] Formatting result: " + formatted);

        // Null means nothing formattable was typed; the text is left untouched and not validated.
        if (formatted != null) {
            // Read before the text is replaced.
            int rememberedPos = mFormatter.getRememberedPosition();
            mSelfChange = true;

            PhoneNumberFormattingTextWatcher.this.validateNumber(s.toString(), formatted);

            s.replace(0, s.length(), formatted, 0, formatted.length());
            // The remembered position only makes sense if the Editable now holds exactly the
            // formatted string; otherwise the selection is left as Editable.replace put it.
            if (formatted.equals(s.toString())) {
                Selection.setSelection(s, rememberedPos);
            }
            mSelfChange = false;
        }
    }

    /**
     * Validates the number and notifies the listener with the result.
     *
     * @param entered   entered by user string. Without Country prefix
     * @param formatted formatted string
     */
    private void validateNumber(String entered, String formatted) {
        if (formatted.length() < 3) {
            // if user keeps typing something that could not be recognised like number
            if (null != mListener) {
                mListener.onNotFormattedType();
            }
            return;
        }

        // phoneNumber is what listeners receive; total, parsed with the calling code prepended, is
        // only logged.
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        Phonenumber.PhoneNumber total = new Phonenumber.PhoneNumber();
        boolean parseError = false;
        // The formatted text is at least 3 characters here, so this starts as true.
        boolean valid = !TextUtils.isEmpty(formatted);
        boolean possibleNumber = true;
        boolean possibleLocalOnly = false;
        String countryCode = getCountryCode(mCountryCode.value);

        try {
            phoneNumberUtil.parse(formatted, countryCode, phoneNumber);
            phoneNumberUtil.parse(mCountryCode.prefix + formatted, countryCode, total);

            LogHelper.logInfo(TAG, "Phone parsing: " + phoneNumber.toString());
            LogHelper.logInfo(TAG, "isValidNumberForRegion: " + phoneNumberUtil.isValidNumberForRegion(total, countryCode));

            if (null != mListener) {
                // onFormatting is sent before the possibility check, so it also fires for numbers
                // that are too short or local-only.
                mListener.onFormatting(phoneNumber, false); // without country prefix
            }

            // possible part
            PhoneNumberUtil.ValidationResult validationResult = phoneNumberUtil.isPossibleNumberWithReason(phoneNumber);
            LogHelper.logInfo(TAG, "isPossibleNumberWithReason: " + validationResult);

            // Only an invalid country code or excess length rules a number out; TOO_SHORT is
            // handled just below.
            possibleNumber = !(validationResult == PhoneNumberUtil.ValidationResult.INVALID_COUNTRY_CODE
                        || validationResult == PhoneNumberUtil.ValidationResult.TOO_LONG);
            possibleLocalOnly = validationResult == PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY;

            // Too short or local-only numbers get onFormatting but neither onValidPhone nor
            // onInvalidPhone.
            if (validationResult == PhoneNumberUtil.ValidationResult.TOO_SHORT || possibleLocalOnly) {
                // no need to dispatch check
                LogHelper.logInfo(TAG, "Number is too short or local exclusive. Skip validation result");
                return;
            }

            // final valid result
            valid = phoneNumberUtil.isValidNumber(phoneNumber) && possibleNumber;

        } catch (NumberParseException e) {
            LogHelper.logDebug(TAG, "NumberParseException was thrown: " + e.toString());
            parseError = true;
        }

        String validity = valid ? "true" : "false";
        LogHelper.logInfo(TAG, "Number [" + formatted + "] validity: " + validity);

        // A parse failure sends no validity callback at all, nor onFormatting when the first parse
        // fails.
        if (!parseError && mListener != null) {
            if (valid) {
                LogHelper.logInfo(TAG, "On VALID Number [" + formatted + "] ");
                mListener.onValidPhone(phoneNumber);
            } else {
                LogHelper.logDebug(TAG, "On INVALID Number [" + formatted + "] ");

                mListener.onInvalidPhone(phoneNumber);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        checkForStopFormatting(s, start, count);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkForStopFormatting(s, start, count);
    }

    /**
     * Changes the country code used for formatting and validation.
     *
     * @param code new code, must not be null
     */
    public void setCountryCode(@NonNull PhoneInputField.CodesDictionary.Code code) {
        // @NonNull is not enforced at runtime, so null is rejected explicitly.
        if (code == null) {
            throw new IllegalArgumentException();
        }
        mCountryCode = code;
        String codeUpperCase = getCountryCode(code.value);
        // A new formatter replaces the old one; reformat clears it before use anyway.
        mFormatter = phoneNumberUtil.getAsYouTypeFormatter(codeUpperCase);
    }

    public void setOnPhoneFormattedListener(OnPhoneFormattedListener listener) {
        mListener = listener;
    }

    /**
     * Checks a whole number against the given code rather than the watcher's current one, without
     * touching the formatter or text. Unlike validateNumber it requires the number to belong to
     * that region and never calls onFormatting; parse failures produce no callback.
     */
    public void validatePhoneNumberIndependently(String phoneNumber, PhoneInputField.CodesDictionary.Code code) {
        boolean valid = false;
        Phonenumber.PhoneNumber result = new Phonenumber.PhoneNumber();
        boolean parseError = false;

        try {
            result = phoneNumberUtil.parse(phoneNumber, getCountryCode(code.value));
            valid = phoneNumberUtil.isValidNumberForRegion(result, getCountryCode(code.value));
        } catch (NumberParseException e) {
            LogHelper.logDebug(TAG, e.toString());
            parseError = true;
        }
        if (!parseError && mListener != null) {
            if (valid) {
                mListener.onValidPhone(result);
            } else {
                mListener.onInvalidPhone(result);
            }
        }
    }
}
