/*
 * Gives the index of the last fully visible chat item, or null when there is no layout manager.
 */
package edna.chatcenter.ui.visual.fragments

private val ChatFragment.lastVisiblePositionTask get() = mLayoutManager?.findLastCompletelyVisibleItemPosition()
