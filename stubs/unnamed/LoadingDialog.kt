// Stand-in for the loading dialog of VK's sign-in kit (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.LoadingDialog): shows the dialog only after [delayMs], so a quick
// answer shows none.
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper

class LoadingDialog(private val dialog: Dialog, private val delayMs: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private val showAction = Runnable { dialog.show() }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }

    fun show() {
        handler.postDelayed(showAction, delayMs)
    }

    fun dismiss() {
        handler.removeCallbacks(showAction)
        if (dialog.isShowing) dialog.dismiss()
    }
}
