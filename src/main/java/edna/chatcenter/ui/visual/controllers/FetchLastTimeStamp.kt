/*
 * Returns the database's last item timestamp, or null when it has none.
 */
package edna.chatcenter.ui.visual.controllers

internal suspend fun ChatController.fetchLastTimeStamp(): Long? {
    return database.getLastItemTimestamp()
}
