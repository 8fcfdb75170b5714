package ru.lorrevio.client.v3.ui.common.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import ru.lorrevio.client.ui.doOnApplyWindowInsets
import ru.lorrevio.client.ui.doOnApplyWindowInsetsWithSize

/**
 * Контроллер управления insets (отступами) для View с использованием стратегии [InsetsStrategy].
 *
 * Класс применяет заданную стратегию отступов к views и отслеживает состояние видимости клавиатуры.
 * Также позволяет слушать изменения видимости через [setVisibilityListener].
 */
class ViewInsetsController(targetView: View, private val strategy: InsetsStrategy) {

    private var visibilityListener: ((Boolean) -> Unit)? = null
    private var imeVisible = false

    /**
     * The listener choice is made once here, so shouldWaitForGlobalLayout is read only at
     * construction.
     */
    init {
        if (strategy.shouldWaitForGlobalLayout()) {
            targetView.doOnApplyWindowInsetsWithSize { view, insets ->
                onInsetsReady(view, insets)
            }
        } else {
            targetView.doOnApplyWindowInsets { view, insets ->
                onInsetsReady(view, insets)
            }
        }
    }

    /**
     * Устанавливает слушатель, вызываемый при изменении видимости клавиатуры.
     */
    fun setVisibilityListener(listener: ((Boolean) -> Unit)?) {
        visibilityListener = listener
    }

    /**
     * Padding is applied before the visibility check, so the listener runs after the view already
     * has its new padding.
     */
    private fun onInsetsReady(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        strategy.applyInsets(view, insets)
        updateImeVisibility(insets)
        // Returning CONSUMED stops insets from reaching child views.
        return if (strategy.isInsetsConsumed()) WindowInsetsCompat.CONSUMED else insets
    }

    private fun updateImeVisibility(insets: WindowInsetsCompat) {
        // The keyboard counts as visible whenever its bottom inset is positive.
        val currentImeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0
        // Notifies only on a change; the first call reports nothing while the keyboard stays
        // hidden, since imeVisible starts false.
        if (currentImeVisible != imeVisible) {
            imeVisible = currentImeVisible
            visibilityListener?.invoke(imeVisible)
        }
    }
}
