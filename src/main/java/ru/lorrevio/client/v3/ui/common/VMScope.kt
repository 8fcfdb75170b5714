package ru.lorrevio.client.v3.ui.common

/**
 * Перечисление region скоупов, для принудительной передачи скоупа VM
 */
enum class VMScope {
    /**
     * Своя VM viewModels
     */
    OWN,

    /**
     * VM привязанная с скоупу Activity
     */
    ACTIVITY,

    /**
     * VM от родительского фрагмента
     */
    PARENT_FRAGMENT
}
