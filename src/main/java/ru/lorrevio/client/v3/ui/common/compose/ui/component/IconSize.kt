package ru.lorrevio.client.v3.ui.common.compose.ui.component

/**
 * Размер иконки.
 * 24 – стандартный (default) размер;
 * 32 – увеличенный размер, для выделения важных элементов;
 * 40 – размер для тач-элементов.
 */
public enum class IconSize {
    /**
     * Default size, as noted above.
     */
    S_24,
    M_32,
    L_40,
}
