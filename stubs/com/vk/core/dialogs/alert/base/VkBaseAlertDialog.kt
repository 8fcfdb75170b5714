// Stand-in for VK's alert dialog of the superapp core UI (no registry serves it): AndroidX's alert
// dialog, whose builder keeps its own type through the setters and shows it by VK's name; only the
// members called.
package com.vk.core.dialogs.alert.base

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class VkBaseAlertDialog {

    open class Builder(context: Context) : AlertDialog.Builder(context) {

        override fun setTitle(title: CharSequence?): Builder = apply { super.setTitle(title) }

        override fun setMessage(message: CharSequence?): Builder = apply { super.setMessage(message) }

        override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { super.setPositiveButton(textId, listener) }

        override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { super.setPositiveButton(text, listener) }

        fun showDialog(): AlertDialog = show()
    }
}
