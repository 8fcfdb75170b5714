package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

/**
 * Text changes of a view as an Observable.
 */
object TextViewEvents {

    /** Emits each change of [view]'s text; the listener is removed when the subscription ends. */
    fun textChanges(view: TextView): Observable<TextChangeEvent> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!emitter.isDisposed) {
                    emitter.onNext(TextChangeEvent(view, s, start, before, count))
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        view.addTextChangedListener(watcher)
        emitter.setCancellable { view.removeTextChangedListener(watcher) }
    }
}
