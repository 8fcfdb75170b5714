/*
 * Inflates its badge layout into this frame at construction and, if the indicator's drawable is an
 * animated vector, starts that animation once.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.lorrevio.client.databinding.StreamerOnlineBadgeBinding

class StreamerOnlineBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: StreamerOnlineBadgeBinding

    init {
        binding = StreamerOnlineBadgeBinding.inflate(LayoutInflater.from(context), this, true)
        (binding.onlineIndicator.drawable as? AnimatedVectorDrawable)?.start()
    }
}
