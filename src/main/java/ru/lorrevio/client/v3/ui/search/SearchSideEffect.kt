package ru.lorrevio.client.v3.ui.search

/**
 * Набор единоразовых событий view-model
 */
internal sealed class SearchSideEffect
