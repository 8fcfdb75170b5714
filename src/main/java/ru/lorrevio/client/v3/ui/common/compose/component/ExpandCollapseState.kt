package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Состояние для [ExpandCollapseIfTooLong].
 *
 * ПОЛЯ:
 * - [tooLong] — контент выше допустимой высоты по результату первого измерения.
 * - [expanded] — пользователь развернул контент (ограничение высоты снимается при следующих measure).
 * - [measured] — флаг, что первое измерение уже выполнено.
 *
 * Создаётся через remember (см. [rememberExpandCollapseState]).
 */
class ExpandCollapseState {
    /**
     * All three flags are snapshot state, so writes during measure invalidate readers such as an
     * expand button shown only when tooLong is true.
     */
    var tooLong by mutableStateOf(false)
    var expanded by mutableStateOf(false)
    /**
     * Stays true for the state's lifetime; nothing shown resets it.
     */
    var measured by mutableStateOf(false)
}
