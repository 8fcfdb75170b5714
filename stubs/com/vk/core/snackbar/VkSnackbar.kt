// Stand-in for VK's snackbar of the superapp core UI (no registry serves it): the message shows as a
// toast, which has no icon; only the members called.
package com.vk.core.snackbar

import android.content.Context
import android.widget.Toast

class VkSnackbar private constructor(private val context: Context, private val message: CharSequence?) {

    fun show() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    enum class Theme { LIGHT, DARK }

    class Builder(private val context: Context, private val theme: Theme) {

        private var message: CharSequence? = null

        fun setMessage(message: CharSequence) = apply { this.message = message }

        fun setIcon(iconRes: Int) = this

        fun setIconColor(color: Int) = this

        fun build() = VkSnackbar(context, message)
    }
}
