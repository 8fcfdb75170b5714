package ru.lorrevio.client.util

/**
 * Runs block only when all three arguments are non-null. Otherwise it returns null without calling
 * block. Since R is non-null, a null result always means some argument was null.
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> letIfAllNotNull(
    first: T1?,
    second: T2?,
    third: T3?,
    block: (T1, T2, T3) -> R
): R? {
    return if (first == null || second == null || third == null) {
        null
    } else {
        block(first, second, third)
    }
}

/**
 * Замена стандартному методу let, который хорош тем что вызовется только в том случае,
 * если оба параметра не [NULL]
 */
inline fun <T1 : Any, T2 : Any, R : Any> letIfBothNotNull(
    first: T1?,
    second: T2?,
    block: (T1, T2) -> R
): R? {
    // Same contract for two arguments: a null result means first or second was null.
    return if (first == null || second == null) {
        null
    } else {
        block(first, second)
    }
}
