package ru.lorrevio.client.v2.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.lorrevio.client.v2.view.widget.SafeClickableSpan;

public class TextFormatting {

    /**
     * Sets clickable text to the TextView
     *
     * @param textView     The TextView for setting text
     * @param clickListener The listener that processes a clicking event
     * @param format       Format of the full text
     * @param clickablePartPosition Position of the clickable text part
     * @param underlined   The flag for underlining clickable text
     * @param textParts    All parts of the text
     */
    public static void setClickableText(@NonNull TextView textView,
                                        @NonNull final View.OnClickListener clickListener,
                                        final @NonNull String format,
                                        final int clickablePartPosition,
                                        final boolean underlined,
                                        final @NonNull String...textParts) {

        // Throws ArrayIndexOutOfBoundsException if clickablePartPosition is outside textParts.
        String clickablePart = textParts[clickablePartPosition];

        String buffer = String.format(format, textParts);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(buffer);

        // Only the first occurrence is linked; if the same text appears earlier in the format,
        // that earlier spot gets the span instead.
        int startIndexOfLink = spanBuilder.toString().indexOf(clickablePart);
        int endIndexOfLink = startIndexOfLink + clickablePart.length();

        // indexOf returns -1 when the part is missing, and an empty part gives equal bounds, so
        // both cases leave the text unlinked.
        if (startIndexOfLink >= 0
                && endIndexOfLink >= 0
                && startIndexOfLink < endIndexOfLink) {
            SafeClickableSpan link = new SafeClickableSpan(clickListener) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(underlined);
                }
            };

            spanBuilder.setSpan(
                    link,
                    startIndexOfLink, endIndexOfLink,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A transparent highlight hides the tap highlight, and LinkMovementMethod is needed for
        // spans to receive clicks.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanBuilder);
    }

    public static String stripNonPrintable(String str) {
        // Keeps only printable ASCII from space to tilde, so Cyrillic letters, tabs and newlines
        // are removed as well.
        return str.replaceAll("[^\\x20-\\x7E]","");
    }
}
