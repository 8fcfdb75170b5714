// Stand-in for the keyboard observer of VK's sign-in UI that scrolls a screen (no registry serves it;
// the files name it unnamed.ScrollingKeyboardObserver): when the keyboard opens, runs the screen's
// scroll action on its scroll view.
package unnamed

import android.view.View

class ScrollingKeyboardObserver(
    private val scrollView: View?,
    private val scrollAction: () -> Unit
) : KeyboardController.Observer {

    override fun onKeyboardOpen(height: Int) {
        // Posted so the scroll runs after the layout has made room for the keyboard.
        scrollView?.post { scrollAction() }
    }
}
