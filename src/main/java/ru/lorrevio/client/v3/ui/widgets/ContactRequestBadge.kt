/*
 * A frame layout that inflates its badge layout into itself when constructed and exposes the
 * binding, so callers reach the inner views directly.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.lorrevio.client.databinding.ContactRequestBadgeBinding

class ContactRequestBadge @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the inflated views become children of this frame.
     */
    val binding = ContactRequestBadgeBinding.inflate(LayoutInflater.from(context), this, true)
}
