/*
 * Loads one history page through restQueries with the anchor and direction flag, and prepares
 * image previews for its items before returning the possibly null result.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.rest.queries.RestQueries

internal suspend fun ChatController.fetchHistory(
    anchorTimestamp: Long?,
    isAfterAnchor: Boolean?,
): RestQueries.HistoryResult? {
    val result = restQueries.loadHistory(
        anchorTimestamp,
        isAfterAnchor,
        attachmentsHistory
    )
    prepareHistoryImagesPreviews(result?.items)
    return result
}
