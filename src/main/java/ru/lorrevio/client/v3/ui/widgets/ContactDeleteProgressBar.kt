/*
 * A frame layout that inflates its progress layout into itself and forwards a percentage to the
 * progress view inside it.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.lorrevio.client.databinding.ContactDeleteProgressBinding

class ContactDeleteProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ContactDeleteProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Passes percent straight to the inner progress view, and that view decides which range it
     * accepts.
     */
    fun setProgress(percent: Int) {
        binding.progress.setProgress(percent)
    }
}
