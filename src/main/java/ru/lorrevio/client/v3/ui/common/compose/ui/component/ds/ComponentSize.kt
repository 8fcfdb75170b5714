package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds

/**
 * Универсальный тип размеров для компонентов
 */
enum class ComponentSize {
    /**
     * Size for any component; the meaning of each value is left to the component.
     */
    SMALL,
    MEDIUM,
    LARGE
}
