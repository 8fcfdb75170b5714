/*
 * Displays one label and value pair as a single line of text, with the label and its colon in
 * bold.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import ru.lorrevio.client.v2.view.setGone

class KeyAndValueInfoSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdditionalInfoSection(context, attrs, defStyleAttr) {


    fun bindKeyAndValue(key: String, value: String) {
        binding.run {
            // hide unused views
            space.setGone()

            // setup the main content
            title.run {
                setTypeface(null, Typeface.NORMAL)
                maxLines = Int.MAX_VALUE
                ellipsize = null
                // Example: key "Age" and value "25" give "Age: 25"; the span runs from 0 to 4
                // exclusive, so "Age:" is bold and the space and value stay normal.
                val fullString = "$key: $value"
                text = SpannableStringBuilder(fullString).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, key.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
