package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Attaches a text listener that is told the text after each change.
 */
object TextWatcherBinder {

    fun doOnTextChanged(editText: EditText, action: (CharSequence?) -> Unit): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                action(s)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        editText.addTextChangedListener(watcher)
        return watcher
    }
}
