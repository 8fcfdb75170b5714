package ru.lorrevio.client.core_module.paging

/**
 * Data class which represents pagination result
 *
 * @param canLoadMore can load more data if true
 * @param emptyConfirmed empty result is confirmed if true
 */
data class ListPagingData(val canLoadMore: Boolean, val emptyConfirmed: Boolean)
