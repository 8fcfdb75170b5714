package ru.lorrevio.client.android

/**
 * Класс производительности устройства: LOW, AVERAGE или HIGH.
 */
enum class PerformanceClass {
    /**
     * Order matters: isAtLeast compares ordinals, so new classes must go in ascending order.
     */
    LOW,
    AVERAGE,
    HIGH;

    /**
     * @return true, если текущий класс производительности не ниже параметра [c]
     */
    fun isAtLeast(c: PerformanceClass) = this.ordinal >= c.ordinal
}
