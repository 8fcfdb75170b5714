// Stand-in for the keyboard observer of VK's sign-in UI that lifts a screen's content (no registry
// serves it; the files name it unnamed.KeyboardLayoutObserver): the root view's bottom padding follows
// the keyboard's height.
package unnamed

import android.view.View

class KeyboardLayoutObserver(private val rootView: View) : KeyboardController.Observer {

    private val initialBottomPadding = rootView.paddingBottom

    override fun onKeyboardOpen(height: Int) {
        rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, initialBottomPadding + height)
    }

    override fun onKeyboardClose() {
        rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, initialBottomPadding)
    }
}
