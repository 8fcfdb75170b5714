/*
 * Code-entry field that wraps an EditText and draws a progress line whose width follows how much
 * of the code has been typed. The constructor reads the length and colors from styled attributes,
 * and init then inflates the layout, wires the text watcher, caps the input length and settles the
 * base line color. When the text reaches maxLength and is all digits, the listener receives the
 * code. setEnabled and clicks drive the soft keyboard through showKeyboard and hideKeyboard.
 */
package ru.lorrevio.client.v3.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.Arrays;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.util.MambaUiUtils;

/**
 * Реализация поля ввода для кода подтверждения
 * Имеется отображение прогресса ввода пользователем
 */
public class RealCodeView extends FrameLayout implements View.OnClickListener {

    public static final String TAG = RealCodeView.class.getSimpleName();

    public interface OnRealCodeEnteredListener {
        void onCodeEntered(String code);
    }

    public View rootView;

    public EditText codeText;
    public View codeLine;
    public View codeLineInactive;
    public OnRealCodeEnteredListener codeEnteredListener;

    public int maxLength;
    public int inactiveLineWidth;
    public int lineColor;
    public int errorLineColor;

    public RealCodeView(Context context) {
        this(context, null);
    }

    public RealCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CodeView, defStyle, 0);

        // The length defaults to 4, and both colors default to -1, which later code treats as
        // unset.
        maxLength = a.getInt(2, 4);
        lineColor = a.getColor(0, -1);
        errorLineColor = a.getColor(1, -1);

        a.recycle();

        init(context);
    }

    public final void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.real_code_view, this, true);
        codeText = (EditText) rootView.findViewById(R.id.code_text);
        codeLine = rootView.findViewById(R.id.code_line);
        codeLineInactive = rootView.findViewById(R.id.code_line_inactive);
        // The declared width of the inactive line is the full width that the progress line can
        // grow to.
        inactiveLineWidth = codeLineInactive.getLayoutParams().width;

        codeText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String enteredValue = s.toString();
                // The listener fires only when the text is exactly maxLength long and all digits,
                // so deleting and retyping a character fires it again.
                if (null != codeEnteredListener && enteredValue.length() == maxLength &&
                        TextUtils.isDigitsOnly(enteredValue)) {
                    codeEnteredListener.onCodeEntered(enteredValue);
                }
                float percent = (float)enteredValue.length() / maxLength;
                float contentWidth = percent * inactiveLineWidth;
                final ViewGroup.LayoutParams params = codeLine.getLayoutParams();
                params.width = Math.round(contentWidth);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if(maxLength > 0) {
            // Copying into an array one slot larger keeps any filters already set on the field and
            // adds the length cap at the end.
            InputFilter[] currentFilters = codeText.getFilters();
            currentFilters = Arrays.copyOf(currentFilters, currentFilters.length + 1);

            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            currentFilters[currentFilters.length - 1] = lengthFilter;

            codeText.setFilters(currentFilters);
        }

        // With no configured color, the layout's background color is stored so
        // setErrorState(false) can restore it; otherwise the configured color is applied.
        if (lineColor == -1) {
            final Drawable defaultBack = codeLine.getBackground();
            if (defaultBack instanceof ColorDrawable) {
                lineColor =  ((ColorDrawable)defaultBack).getColor();
            }
        } else {
            codeLine.setBackgroundColor(lineColor);
        }

        setOnClickListener(this);
    }

    public final void updateSoftInput(final boolean enabled) {
        LogHelper.logInfo(TAG, "Update Soft input. Enabled: " + enabled);
        if (enabled) {
            showKeyboard(getContext());
        } else {
            hideKeyboard(getContext());
        }
    }

    public final void showKeyboard(Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when the input service is absent; otherwise the field is shown and
        // focused before the keyboard is requested for it.
        if (imm != null) {
            codeText.setVisibility(View.VISIBLE);
            codeText.requestFocus();
            imm.showSoftInput(codeText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void hideKeyboard(Context context) {
        // Focus is cleared first, and then the keyboard is hidden through the field's window
        // token.
        codeText.clearFocus();
        final IBinder windowToken = codeText.getWindowToken();
        MambaUiUtils.hideSoftInputFromWindow2(context, windowToken);
    }

    public CharSequence getValue() {
        return codeText.getText();
    }

    @Override
    public void onClick(View v) {
        showKeyboard(getContext());
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        codeText.setEnabled(enabled);
        // The enabled flag is applied at once, but the keyboard change is posted to run after the
        // current UI work.
        codeText.post(new Runnable() {
            @Override
            public void run() {
                updateSoftInput(enabled);
            }
        });
    }

    public void setErrorState(final boolean isError) {
        if (isError) {
            // When no error color is set, the line keeps its current color on error.
            if (errorLineColor != -1) {
                codeLine.setBackgroundColor(errorLineColor);
            }
        } else {
            codeLine.setBackgroundColor(lineColor);
        }
    }

    public void setRealCodeEnteredListener(final OnRealCodeEnteredListener listener) {
        codeEnteredListener = listener;
    }

}
