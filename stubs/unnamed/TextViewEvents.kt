// Stand-in for the text view bindings of VK's core utils (no registry serves them; the files name them
// unnamed.TextViewEvents): a text view's edits as an Observable.
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

object TextViewEvents {

    /** The text after each edit of [view], from subscription until disposal. */
    fun textChangeEvents(view: TextView): Observable2<TextChangeEvent> = Observable2.create { emitter ->
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                emitter.onNext(TextChangeEvent(view, s ?: ""))
            }
        }
        view.addTextChangedListener(watcher)
        emitter.setCancellable { view.removeTextChangedListener(watcher) }
    }
}
