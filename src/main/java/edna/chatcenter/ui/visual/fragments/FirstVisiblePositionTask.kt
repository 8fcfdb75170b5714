/*
 * First fully visible list position, or null when there is no layout manager.
 */
package edna.chatcenter.ui.visual.fragments

internal suspend fun firstVisiblePositionTask(fragment: ChatFragment): Int? =
    fragment.mLayoutManager?.findFirstCompletelyVisibleItemPosition()
