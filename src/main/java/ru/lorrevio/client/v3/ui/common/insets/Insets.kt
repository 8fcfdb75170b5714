/*
 * Builds InsetsStrategy objects that turn window insets into view padding from system bar or
 * keyboard (IME) insets plus extra pixels. DefaultInsetsStrategy gives each strategy fixed answers
 * on consuming insets and waiting for global layout. The factory functions fix their settings by
 * argument, while the nested classes expose mutable properties that are read again on every
 * applyInsets call.
 */
package ru.lorrevio.client.v3.ui.common.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object Insets {
    /**
     * Стратегия по умолчанию не задана.
     */
    fun defaultStrategy(): InsetsStrategy? = null

    /**
     * Возвращает отступы с учётом системных панелей.
     * [defaultTopPadding] и [defaultBottomPadding] добавляются к стандартным.
     */
    fun systemBarsStrategy(
        areInsetsConsumed: Boolean = true,
        defaultTopPadding: Int = 0,
        defaultBottomPadding: Int = 0
    ): DefaultInsetsStrategy =
        object : DefaultInsetsStrategy(areInsetsConsumed) {
            override fun applyInsets(view: View, insets: WindowInsetsCompat) {
                // Only top and bottom change; updatePadding keeps the current left and right
                // padding.
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(
                    top = systemBarInsets.top + defaultTopPadding,
                    bottom = systemBarInsets.bottom + defaultBottomPadding
                )
            }
        }

    /**
     * Возвращает отступы с учётом показа клавиатуры (IME) и системных панелей.
     * При скрытии клавиатуры нижний отступ будет равен нижнему отступу системных панелей.
     */
    fun keyboardAndSystemBarsStrategy(
        areInsetsConsumed: Boolean = true,
        defaultTopPadding: Int = 0,
        defaultBottomPadding: Int = 0
    ): DefaultInsetsStrategy =
        object : DefaultInsetsStrategy(areInsetsConsumed) {
            override fun applyInsets(view: View, insets: WindowInsetsCompat) {
                val statusAndSystemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The keyboard inset replaces the bar inset instead of adding to it: with IME
                // bottom 800 and bars 48 the bottom is 800 plus defaultBottomPadding, and with the
                // keyboard hidden it is 48 plus it.
                val bottomPadding =
                    if (keyboardInsets.bottom > 0) keyboardInsets.bottom
                    else statusAndSystemBarInsets.bottom
                view.updatePadding(
                    top = statusAndSystemBarInsets.top + defaultTopPadding,
                    bottom = bottomPadding + defaultBottomPadding
                )
            }
        }

    /**
     * Pads only the bottom and passes insets on. With the keyboard hidden the bottom is 0 unless
     * includeSystemBars is set, so extraBottomPadding 16 with bars 48 gives 16, or 64 with
     * includeSystemBars.
     */
    class KeyboardStrategy : DefaultInsetsStrategy(
        areInsetsConsumed = false,
        shouldWaitForGlobalLayout = false
    ) {
        var includeSystemBars: Boolean = false
        var extraBottomPadding: Int = 0

        override fun applyInsets(view: View, insets: WindowInsetsCompat) {
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val bottom =
                if (keyboardInsets.bottom > 0) keyboardInsets.bottom
                else if (includeSystemBars) statusBarInsets.bottom else 0

            view.updatePadding(bottom = bottom + extraBottomPadding)
        }
    }

    /**
     * Sets only top padding, the system bars top inset plus topPadding, and passes insets on.
     */
    class StatusBarStrategy : DefaultInsetsStrategy(
        areInsetsConsumed = false,
        shouldWaitForGlobalLayout = false
    ) {
        var topPadding: Int = 0

        override fun applyInsets(view: View, insets: WindowInsetsCompat) {
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = statusBarInsets.top + topPadding)
        }
    }

    class EmptyStrategy : DefaultInsetsStrategy(
        areInsetsConsumed = false,
        shouldWaitForGlobalLayout = false
    ) {
        /**
         * Padding is left alone; this flag alone decides consumption, and ViewInsetsController
         * reads it after each applyInsets, so toggling it takes effect on the next dispatch.
         */
        var consumed = false

        override fun isInsetsConsumed(): Boolean = consumed

        override fun applyInsets(view: View, insets: WindowInsetsCompat) {
            // Нет применения данных insets
        }
    }

    /**
     * Both flags are fixed at construction; subclasses may still override isInsetsConsumed, as
     * EmptyStrategy does.
     */
    abstract class DefaultInsetsStrategy(
        private val areInsetsConsumed: Boolean,
        private val shouldWaitForGlobalLayout: Boolean = false,
    ) : InsetsStrategy {
        override fun isInsetsConsumed(): Boolean = areInsetsConsumed
        override fun shouldWaitForGlobalLayout(): Boolean = shouldWaitForGlobalLayout
    }
}
