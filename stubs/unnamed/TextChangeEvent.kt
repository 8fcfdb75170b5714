// Stand-in for the text change event of VK's view bindings (no registry serves it; the files name it
// unnamed.TextChangeEvent): a text view's text after an edit.
package unnamed

import android.widget.TextView

class TextChangeEvent(val view: TextView, private val value: CharSequence) {

    fun text(): CharSequence = value
}
