/*
 * Produces event ids: the given id plus one, or, for null, a seeded random start in 1000..9999999
 * plus one.
 */
package com.vk.stat.utils

import kotlin.random.Random

class EventIdGenerator {
    private val random = lazy { Random(System.currentTimeMillis()) }

    fun nextId(id: Int?): Int {
        return (id ?: random.value.nextInt(MIN_ID, MAX_ID)) + 1
    }

    companion object {
        private const val MIN_ID = 1000
        private const val MAX_ID = 10000000
    }
}
