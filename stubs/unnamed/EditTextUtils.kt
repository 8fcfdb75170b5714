// Stand-in for the edit text helpers of VK's core utils (no registry serves them; the files name them
// unnamed.EditTextUtils).
package unnamed

import android.widget.EditText

object EditTextUtils {

    /** The field's text, or null when it has none. */
    fun getTextString(editText: EditText): String? = editText.text?.toString()
}
