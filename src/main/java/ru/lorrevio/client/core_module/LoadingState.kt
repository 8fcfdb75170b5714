/*
 * Three loading outcomes: SUCCESS, LOADING or ERROR, with no payload.
 */
package ru.lorrevio.client.core_module

enum class LoadingState {
    SUCCESS,
    LOADING,
    ERROR
}
