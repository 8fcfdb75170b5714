/*
 * A text view whose whole text is the forgot-password string, shown as a tappable link in the link
 * color with no underline. The constructor builds the spanned text once, and LinkMovementMethod
 * routes taps to the clickable span. The span here overrides only how the link is drawn.
 */
package ru.lorrevio.client.ui.widget.holo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.view.widget.SafeClickableSpan;

public class RestorePasswordTextView extends TextViewHolo {

    public RestorePasswordTextView(Context context) {
        this(context, null);
    }

    public RestorePasswordTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestorePasswordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the superclass has applied the holo typeface, so the TypefaceSpan set
        // below takes precedence for the spanned range.
        setupForgotPasswordLink(context);
    }

    public final void setupForgotPasswordLink(final Context context) {
        String interactiveString = context.getString(R.string.universal_login_forgot_password_interactive);
        final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(interactiveString);
        // The search looks for the string within itself, so start is always 0 and end is its
        // length. For example, a 20-character string gives 0 and 20.
        int start = spannableBuilder.toString().indexOf(interactiveString);
        int end = start + interactiveString.length();
        final int linkColor = ContextCompat.getColor(context, R.color.universal_clickable_text_color);

        // Only an empty string fails this test (start 0, end 0), which leaves plain text with no
        // link.
        if (start >= 0 && end >= 0 && start < end) {
            spannableBuilder.setSpan(new SafeClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(linkColor);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The font family name comes from the view's tag as text. The span runs from 0 to end,
            // which here is the whole string.
            spannableBuilder.setSpan(new TypefaceSpan(String.valueOf(getTag())), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without this movement method the clickable span would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableBuilder);
    }



}
