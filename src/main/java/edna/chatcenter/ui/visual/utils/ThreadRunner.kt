package edna.chatcenter.ui.visual.utils

import android.os.Handler
import android.os.Looper

/**
 * Запускает Runnable в главном потоке: сразу, если вызов уже в главном потоке, иначе через Handler.
 */
internal fun Runnable.runOnUiThread() {
    // The Handler is used only off the main thread; on the main thread the Runnable runs
    // synchronously before this returns.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.run()
    } else {
        Handler(Looper.getMainLooper()).post(this)
    }
}
