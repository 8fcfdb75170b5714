/*
 * Publishes whether the soft keyboard looks open as LiveData, judged by how much of the root
 * view's height the content view's visible rect leaves uncovered. A global layout listener
 * recomputes the status on each layout pass. It is kept registered only while active observers
 * exist, and every observer change or activation change re-syncs that registration. Values are
 * posted only when the status changes.
 */
package ru.lorrevio.client.v3.ui.verification

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.lorrevio.client.v2.view.visibleRect

/**
 *  Отслеживает состояние клавиатуры по видимой области contentView,
 *  пока у LiveData есть активные наблюдатели
 */
class KeyboardTriggerBehavior(activity: Activity) : LiveData<KeyboardTriggerBehavior.Status>() {

    enum class Status {
        OPEN, CLOSED
    }

    /**
     * Looked up once at construction; all measurements use this view and its rootView.
     */
    private val contentView: View = activity.findViewById(android.R.id.content)

    /**
     * Held in a field so the same instance can later be removed from the view tree observer.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardStatus()
    }

    private fun updateKeyboardStatus() {
        val visibleRect: Rect? = contentView.visibleRect()
        // Example: a root height of 2000 and a visible bottom of 1200 give 800, which exceeds the
        // 300 threshold, so OPEN; with no rect, bottom counts as 0 and the full height counts as
        // hidden.
        val keypadHigh: Int = contentView.rootView.height - (visibleRect?.bottom ?: 0)
        // клавиатура считается открытой, если скрывает больше 15% высоты экрана
        val isShowKeyboard: Boolean = keypadHigh > contentView.rootView.height * 0.15
        if (isShowKeyboard) {
            setStatus(Status.OPEN)
        } else {
            setStatus(Status.CLOSED)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Status>) {
        super.observe(owner, observer)
        updateLayoutListener()
    }

    override fun observeForever(observer: Observer<in Status>) {
        super.observeForever(observer)
        updateLayoutListener()
    }

    override fun removeObserver(observer: Observer<in Status>) {
        super.removeObserver(observer)
        updateLayoutListener()
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        updateLayoutListener()
    }

    /**
     * Also covers observers added while their owner was not yet started, whose listener is
     * registered only once they become active.
     */
    override fun onActive() {
        super.onActive()
        updateLayoutListener()
    }

    override fun onInactive() {
        super.onInactive()
        updateLayoutListener()
    }

    /**
     * Called on every observer change; the listener is removed before adding so only one copy stays registered.
     */
    private fun updateLayoutListener() {
        if (hasActiveObservers()) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        } else {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun setStatus(newValue: Status) {
        // Skips redundant dispatches; the first call always sets because value starts null.
        if (value != newValue) {
            value = newValue
        }
    }
}
