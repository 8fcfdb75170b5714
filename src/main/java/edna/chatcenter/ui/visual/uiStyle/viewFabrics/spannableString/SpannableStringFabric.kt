/*
 * Applies a SpannableTextStyle to a SpannableString by adding spans over the whole text: typeface,
 * absolute size, foreground color, a bold/italic style and an optional underline. The single apply
 * method adds these in a fixed order. Each step has its own try, so a failing step is logged and
 * passed to postExceptionToClientFlow, and the remaining spans are still set. Steps whose style
 * value is null are skipped.
 */
package edna.chatcenter.ui.visual.uiStyle.viewFabrics.spannableString

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.SpannableTextStyle
import edna.chatcenter.ui.visual.utils.TypefaceSpanEdna
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

class SpannableStringFabric(
    private val context: Context,
) {

    fun apply(spannableString: SpannableString, theme: SpannableTextStyle) {
        // Every span runs from 0 to this length, so all current text is covered. With
        // EXCLUSIVE_INCLUSIVE flags, text inserted later at the end also takes the span.
        val endIndex = spannableString.length
        theme.font?.fontPath?.let {
            try {
                // Below API 28 (P), TypefaceSpanEdna is used instead of the platform TypefaceSpan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableString.setSpan(TypefaceSpan(it), 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                } else {
                    spannableString.setSpan(TypefaceSpanEdna(it), 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        // fontSize is read as pixels, since dip is false, not as a dimension resource.
        theme.font?.fontSize?.let {
            try {
                val sizeSpan = AbsoluteSizeSpan(it, false)
                // Unlike the other spans, this one is EXCLUSIVE_EXCLUSIVE, so text appended after
                // the end does not take the size. Android rejects a zero-length
                // EXCLUSIVE_EXCLUSIVE span, so on an empty string this step ends in the catch.
                spannableString.setSpan(sizeSpan, 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.textColor?.let {
            try {
                // textColor is a color resource id resolved against the context; an unknown id
                // throws and is caught below.
                val color = ContextCompat.getColor(context, it)
                val colorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(colorSpan, 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }

        try {
            // Bold without italic, bold with italic, italic without bold, or NORMAL otherwise;
            // a NORMAL span is still set.
            if (theme.isBold && !theme.isItalic) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(boldSpan, 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } else if (theme.isBold && theme.isItalic) {
                val boldItalicSpan = StyleSpan(Typeface.BOLD_ITALIC)
                spannableString.setSpan(boldItalicSpan, 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } else if (!theme.isBold && theme.isItalic) {
                val italicSpan = StyleSpan(Typeface.ITALIC)
                spannableString.setSpan(italicSpan, 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } else {
                val normalSpan = StyleSpan(Typeface.NORMAL)
                spannableString.setSpan(normalSpan, 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } catch (e: Exception) {
            LoggerEdna.error(e)
            e.postExceptionToClientFlow()
        }

        // The underline is only added when requested; nothing here removes an underline span
        // already on the string.
        if (theme.isUnderlined) {
            try {
                val underline = UnderlineSpan()
                spannableString.setSpan(underline, 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
    }
}
