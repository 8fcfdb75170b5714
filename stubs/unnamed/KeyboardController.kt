// Stand-in for the keyboard watcher of VK's sign-in UI (no registry serves it; the files name it
// unnamed.KeyboardController): keeps the observers of the soft keyboard and tells them when it opens
// or closes; only the members called.
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

object KeyboardController {

    /** Told when the soft keyboard opens (with its height in pixels) or closes. */
    interface Observer {
        fun onKeyboardOpen(height: Int) {}
        fun onKeyboardClose() {}
    }

    private val observers = CopyOnWriteArrayList<Observer>()

    /** Registers [observer] once; adding it again changes nothing. */
    fun addObserver(observer: Observer) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    /** The keyboard opened, [height] pixels high, or closed (height 0): every observer is told. */
    fun onKeyboardChanged(height: Int) {
        observers.forEach { if (height > 0) it.onKeyboardOpen(height) else it.onKeyboardClose() }
    }
}
