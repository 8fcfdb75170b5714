/*
 * Gives the attached image URIs that fileUtils reports as sendable, or null when nothing is
 * attached.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.main.ContextHolder

private val ChatFragment.filteredPhotos
    get() = mAttachedImages?.filter { uri -> fileUtils.canBeSent(ContextHolder.context, uri) }
