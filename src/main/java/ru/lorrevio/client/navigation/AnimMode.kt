package ru.lorrevio.client.navigation

/**
 * Режим использования анимации
 */
enum class AnimMode {
    /**
     * Отключение анимации, она не идет ни при заходе, ни при уходе со страницы
     */
    NONE,

    /**
     * Дефолтная анимация
     */
    DEFAULT,

    /**
     * Анимация для лайк-скрина
     */
    LEFT,

    /**
     * Анимация с затемнением
     */
    CASCADE,

    /**
     * The new screen fades in over the old one, which fades out
     */
    FADE
}
