/*
 * Maps an experiment group name to how strictly the geolocation request is shown, pairing the
 * letters A to F into three strength levels.
 */
package ru.lorrevio.client.model.ab_tests

import java.util.Locale

/**
 * Тест для отображения запроса на геолокацию
 */
class GeoRequestingTest {
    companion object {
        const val A = "A"
        const val B = "B"
        const val C = "C"
        const val D = "D"
        const val E = "E"
        const val F = "F"
        const val G = "G"
        const val H = "H"

        fun getRequestingType(groupName: String): Type {
            // Matching ignores case, so "a" gives HARD; G, H and any other name fall through to
            // NO.
            return when(groupName.uppercase(Locale.getDefault())) {
                A, B -> Type.HARD // строгий запрос
                C, D -> Type.MEDIUM // нормальный запрос
                E, F -> Type.SOFT // мягкий запрос
                else -> Type.NO
            }
        }
    }

    enum class Type {
        HARD, MEDIUM, SOFT, NO
    }
}
