/*
 * Defines the one-time actions that the profile screen's logic emits for its view to perform:
 * closing, search, a URL, sharing, dialogs, the photo viewer or a chat. Each case carries only the
 * ids and flags that the action needs.
 */
package ru.lorrevio.client.v3.mvp.profile

import ru.lorrevio.client.core_module.sharing.SharingContent

sealed class ProfileSideEffect {
    /**
     * Object cases hold no data, so a single shared instance serves every emission.
     */
    object Finish : ProfileSideEffect()

    object OpenSearch : ProfileSideEffect()

    data class OpenUrl(val url: String) : ProfileSideEffect()

    class OpenShareScreen(val sharingContent: SharingContent) : ProfileSideEffect()

    class ShowComplaintDialog(
        val profileId: Long,
        val canBlock: Boolean,
    ) : ProfileSideEffect()

    class OpenMoreActions(val canBlock: Boolean) : ProfileSideEffect()

    class OpenPhotoViewer(val photoId: Long, val userId: Long) : ProfileSideEffect()

    class OpenChat(val userId: Long) : ProfileSideEffect()

    class OpenCompatibilityDialog(
        val target: Long,
        val compatibilityPercent: Int,
    ) : ProfileSideEffect()
}
