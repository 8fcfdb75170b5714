/*
 * Reports how a search load ended or whether it is still running.
 */
package ru.lorrevio.client.repository_module.search

enum class SearchLoadingState {
    SUCCESS,
    LOADING,
    ERROR,
    ERROR_FILTERS
}
