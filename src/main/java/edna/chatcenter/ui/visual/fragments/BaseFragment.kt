/*
 * Base fragment that watches the root view's layout while started, to tell when the soft keyboard
 * opens or closes. It then calls the overridable onScreenSizeChanged after a 500 ms debounce. The
 * listener is added in onStart and removed in onStop. The debounce job runs in coroutineScope,
 * which onDestroyView cancels. File and UI-mode helpers come lazily from the service locator.
 */
package edna.chatcenter.ui.visual.fragments

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.FileUtils
import edna.chatcenter.ui.visual.uiMode.UiModeProvider
import edna.chatcenter.ui.visual.utils.UiFileUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BaseFragment(
    var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : Fragment() {

    /**
     * Captures the fragment's view once, on first access, which happens in onStart.
     */
    private val currentView: WeakReference<View> by lazy { WeakReference(view) }
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Makes attach and detach idempotent, so a repeated onStart without onStop does not register a
     * second listener.
     */
    private var keyboardListenersAttached = false
    private var isKeyboardVisible = false
    private var onScreenSizeChangedJob: Job? = null

    internal val fileUtils: FileUtils by lazy {
        LocatorContext.locator.resolveInstance(FileUtils::class).instance as FileUtils
    }

    internal val uiFileUtils: UiFileUtils by lazy {
        LocatorContext.locator.resolveInstance(UiFileUtils::class).instance as UiFileUtils
    }

    internal val uiModeProvider: UiModeProvider by lazy {
        LocatorContext.locator.resolveInstance(UiModeProvider::class).instance as UiModeProvider
    }

    /** If we override it, we must call super. */
    override fun onStart() {
        super.onStart()

        attachKeyboardListeners()
    }

    /** If we override it, we must call super. */
    override fun onStop() {
        super.onStop()

        detachKeyboardListeners()
    }

    /** If we override it, we must call super. */
    override fun onDestroyView() {
        super.onDestroyView()

        coroutineScope.cancel()
    }

    private fun attachKeyboardListeners() {
        if (keyboardListenersAttached) return

        initKeyboardListenerField(::onKeyboardChange)
        val viewTreeObserver = currentView.get()?.rootView?.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardListenersAttached = true
    }

    private fun detachKeyboardListeners() {
        if (!keyboardListenersAttached) return

        val viewTreeObserver = currentView.get()?.rootView?.viewTreeObserver
        viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        // Cleared so that the next attach builds a fresh listener instance.
        keyboardLayoutListener = null
        keyboardListenersAttached = false
    }

    private fun initKeyboardListenerField(callback: () -> Unit) {
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { callback() }
    }

    private fun onKeyboardChange() {
        val r = Rect()
        currentView.get()?.rootView?.getWindowVisibleDisplayFrame(r)
        val screenHeight = currentView.get()?.rootView?.height ?: 0
        // For example, with a root height of 2000 and a visible bottom of 1200, this gives 800,
        // which is above the 300 threshold, so the keyboard counts as shown. A visible bottom of
        // 1950 gives 50, so it counts as hidden.
        val keypadHeight = screenHeight - r.bottom
        // While the keyboard is shown, every layout pass reschedules the callback, and the
        // debounce collapses these calls into one. On closing, the flag makes only the first
        // hidden pass schedule it.
        if (keypadHeight > screenHeight * 0.15) {
            isKeyboardVisible = true
            onScreenSizeChangedDebounced()
        } else {
            if (isKeyboardVisible) {
                isKeyboardVisible = false
                onScreenSizeChangedDebounced()
            }
        }
    }

    private fun onScreenSizeChangedDebounced() {
        // Cancels any pending job, so a burst of changes yields one call 500 ms after the last of
        // them.
        onScreenSizeChangedJob?.cancel()
        onScreenSizeChangedJob = coroutineScope.launch {
            delay(500)
            if (isActive) onScreenSizeChanged()
        }
    }

    /**
     * Runs on coroutineScope's dispatcher, which is Dispatchers.Default unless another scope was
     * passed in, so overrides that touch views must switch to the main thread.
     */
    open fun onScreenSizeChanged() {}
}
