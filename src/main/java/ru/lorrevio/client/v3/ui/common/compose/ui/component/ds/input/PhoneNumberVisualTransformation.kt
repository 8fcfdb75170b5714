/*
 * Formats a phone number as it is typed, choosing one of two modes on each call. While the raw
 * input is still contained in the state's prefix text, it shows that input followed by the
 * unfilled rest of the state's placeholder in the hint color, and keeps the cursor within the
 * typed part. Otherwise reformat replays every non-separator character through one shared
 * as-you-type formatter and builds index maps between raw and formatted positions.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.lorrevio.client.v3.ui.onboarding.PhoneInputViewModel

/**
 * Formats the phone number as it is typed and shows the placeholder while only the prefix is entered
 */
internal class PhoneNumberVisualTransformation(
    private val phoneInputState: PhoneInputViewModel.PhoneInputState,
    private val hintColor: Color,
    private val phoneNumberUtil: PhoneNumberUtil
) : VisualTransformation {
    /**
     * The region is read once here, so a state with another region code needs a new instance.
     */
    private val asYouTypeFormatter: AsYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(phoneInputState.regionCode)

    override fun filter(text: AnnotatedString): TransformedText {
        // if inputValue in prefix - then return prefix + placeholder
        return if (phoneInputState.prefixText.contains(text.text)) {
            val placeholder = phoneInputState.getPlaceholder(phoneNumberUtil)
            // Example: a 16-character placeholder with 2 typed characters leaves its last 14 as
            // the tail, so the typed text overlays the placeholder's start; empty input also takes
            // this branch.
            val placeholderTail = if (placeholder.length > text.length) {
                placeholder.removeRange(0, text.length)
            } else {
                ""
            }
            val builder = AnnotatedString.Builder()
            builder.append(text)
            builder.pushStyle(SpanStyle(color = hintColor))
            builder.append(placeholderTail)
            builder.pop()

            TransformedText(
                text = builder.toAnnotatedString(),
                offsetMapping = object : OffsetMapping {
                    // Both directions clamp to the typed length, so the cursor never lands inside
                    // the hint tail.
                    override fun originalToTransformed(offset: Int): Int {
                        if (text.isEmpty()) return 0
                        return offset.coerceIn(0, text.length)
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        if (text.isEmpty()) return 0
                        return offset.coerceIn(0, text.length)
                    }
                }
            )
        } else {
            // if inputValue after prefix - format it
            val requested = reformat(text, Selection.getSelectionEnd(text))
            return TransformedText(
                text = AnnotatedString(requested.formatted ?: ""),
                offsetMapping = requested.offsetMapping
            )
        }
    }

    private fun formatDigit(lastNonSeparator: Char, hasCursor: Boolean): String {
        return if (hasCursor) {
            asYouTypeFormatter.inputDigitAndRememberPosition(lastNonSeparator)
        } else {
            asYouTypeFormatter.inputDigit(lastNonSeparator)
        }
    }

    private data class Transformation(
        val formatted: String?,
        val offsetMapping: OffsetMapping
    )

    /**
     * Characters are fed one step behind: each non-separator waits in lastNonSeparator, where
     * Char.MIN_VALUE means none, until the next one arrives, and the last is sent after the loop,
     * so formatted ends as the formatter's output after the final character.
     */
    private fun reformat(s: CharSequence, cursor: Int): Transformation {
        /**
         * Clears the state left by the previous call, since the formatter is shared.
         */
        asYouTypeFormatter.clear()

        var lastNonSeparator = Char.MIN_VALUE
        var hasCursor = false

        var formatted: String? = null
        for (i in s.indices) {
            val c = s[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != Char.MIN_VALUE) {
                    formatted = formatDigit(
                        lastNonSeparator, hasCursor
                    )
                    hasCursor = false
                }
                lastNonSeparator = c
            }
            // Example: cursor 3 flags index 2, so the latest non-separator at or before it is sent
            // with rememberPosition.
            if (i == cursor - 1) {
                hasCursor = true
            }
        }
        if (lastNonSeparator != Char.MIN_VALUE) {
            formatted = formatDigit(
                lastNonSeparator, hasCursor
            )
        }

        var selectionCount = 0
        val indexMap = mutableListOf<Int>()
        val reverseIndexMap = mutableListOf<Int>()

        if (formatted.isNullOrEmpty()) {
            indexMap.add(0)
            reverseIndexMap.add(0)
        } else {
            var nonSepSkippedCount = 0
            for (j in formatted.indices) {
                val c = formatted[j]
                // Example: raw "+7912" formatted as "+7 912" gives indexMap [0,1,3,4,5,6] and
                // reverseIndexMap [0,1,1,2,3,4,5], with the space at index 2 mapping back to 1.
                if (!PhoneNumberUtils.isNonSeparator(c)) {
                    nonSepSkippedCount++
                    reverseIndexMap.add((j - nonSepSkippedCount).coerceAtLeast(0))
                    continue
                } else if (selectionCount < s.length) {
                    indexMap.add(j)
                    selectionCount++
                }
                reverseIndexMap.add((j - nonSepSkippedCount).coerceAtLeast(0))
            }
            val formattedLen = formatted.length
            // Padding to s.length + 1 entries lets offsets up to the raw end map to the formatted
            // end.
            while (indexMap.size <= s.length) {
                indexMap.add(formattedLen)
            }
            reverseIndexMap.add(selectionCount)
        }
        return Transformation(
            formatted ?: "",
            object : OffsetMapping {
                override fun transformedToOriginal(offset: Int): Int {
                    if (reverseIndexMap.isEmpty()) {
                        return 0
                    }
                    if (s.isEmpty()) {
                        return 0
                    }
                    return reverseIndexMap[offset.coerceIn(0, reverseIndexMap.lastIndex)].coerceIn(0, s.length)
                }

                override fun originalToTransformed(offset: Int): Int {
                    return indexMap[offset.coerceIn(0, indexMap.lastIndex)]
                }
            }
        )
    }
}
