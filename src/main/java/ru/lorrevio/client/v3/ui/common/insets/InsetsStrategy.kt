package ru.lorrevio.client.v3.ui.common.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Интерфейс для определения стратегии применения WindowInsetsCompat к View.
 */
interface InsetsStrategy {
    /**
     * Возвращает true, если insets были потреблены и не должны распространяться дальше.
     */
    fun isInsetsConsumed(): Boolean

    /**
     * Возвращает true, если перед применением insets требуется ожидание завершения глобального layout.
     */
    fun shouldWaitForGlobalLayout(): Boolean

    /**
     * Применяет insets к view.
     *
     * @param view целевое View
     * @param insets WindowInsetsCompat
     */
    fun applyInsets(view: View, insets: WindowInsetsCompat)
}
