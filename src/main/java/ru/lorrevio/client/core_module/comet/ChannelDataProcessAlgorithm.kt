/*
 * Three restriction modes; useCursor is true for RESTRICT_ALL and RESTRICT_ON_CONNECT, and false
 * for RESTRICT_NONE.
 */
package ru.lorrevio.client.core_module.comet

enum class ChannelDataProcessAlgorithm {
    RESTRICT_ALL,
    RESTRICT_ON_CONNECT,
    RESTRICT_NONE;

    fun useCursor(): Boolean {
        return this@ChannelDataProcessAlgorithm == RESTRICT_ALL ||
                this@ChannelDataProcessAlgorithm == RESTRICT_ON_CONNECT
    }
}
