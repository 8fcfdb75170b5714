package ru.lorrevio.client.util

/**
 * Runs block only when all three arguments are non-null. Otherwise it returns null without calling
 * block. Since R is non-null, a null result always means some argument was null.
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> letIfAllNotNull(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R
): R? {
    return if (p1 == null || p2 == null || p3 == null) {
        null
    } else {
        block(p1, p2, p3)
    }
}

/**
 * Замена стандартному методу let, который хорош тем что вызовется только в том случае,
 * если оба параметра не [NULL]
 */
inline fun <T1 : Any, T2 : Any, R : Any> letIfBothNotNull(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R
): R? {
    // Same contract for two arguments: a null result means p1 or p2 was null.
    return if (p1 == null || p2 == null) {
        null
    } else {
        block(p1, p2)
    }
}
