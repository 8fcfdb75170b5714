/*
 * Defines the closed set of one-shot events for the encounters screen, each modelled as a subclass
 * of one sealed class so that a `when` over them can be exhaustive. Payload-free events are
 * singleton objects. Events with data are mostly data classes, so instances with equal fields
 * compare equal.
 */
package ru.lorrevio.client.v3.mvp.encounters

import androidx.annotation.StringRes
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.presenter.RateTrigger
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

sealed class EncountersSideEffect {
    object SwipeLeft : EncountersSideEffect()
    /**
     * `showPostLikeAnimation` defaults to true, so a bare `SwipeRight()` requests the animation.
     */
    data class SwipeRight(
        val showPostLikeAnimation: Boolean = true,
    ) : EncountersSideEffect()

    data class SwipeBack(val wasLike: Boolean) : EncountersSideEffect()

    object OpenSearch : EncountersSideEffect()
    object OpenEncountersSettings : EncountersSideEffect()
    object OpenGuaranteedViews : EncountersSideEffect()
    object OpenVipActivationDialog : EncountersSideEffect()
    data class OpenPhotoViewer(val photoId: Long, val userId: Long) : EncountersSideEffect()
    data class OpenChat(val userId: Long) : EncountersSideEffect()
    data class OpenShareScreen(val sharingContent: SharingContent) : EncountersSideEffect()

    /**
     * This is a plain class, not a data class, so two instances with identical fields are not
     * equal and no `copy` or field-based `toString` is generated.
     */
    class OpenBuyVip(
        val vipOpeningPlace: VipOpeningPlace,
        val caller: SalesCaller,
    ) : EncountersSideEffect()

    /**
     * `title` is annotated as a string resource id rather than literal text, and either image may
     * be null.
     */
    data class Match(val initiatorImage: String?, val matcherImage: String?, @StringRes val title: Int) : EncountersSideEffect()

    data class OpenMoreActions(
        val canBlock: Boolean
    ) : EncountersSideEffect()

    data class OpenCommunicationRequestDetails(
        val name: String,
        val age: Int?,
        val pictureUrl: String?,
        val isVerified: Boolean,
        val isOnline: Boolean,
        val text: String,
    ) : EncountersSideEffect()

    data class TriggerEvent(val trigger: RateTrigger) : EncountersSideEffect()
    data class OpenUrl(val url: String) : EncountersSideEffect()
    data class OpenCompatibilityDialog(val target: Long, val compatibilityPercent: Int) : EncountersSideEffect()
    object VipLimitReached : EncountersSideEffect()
    data class ShowComplaintDialog(val profileId: Long, val canBlock: Boolean) : EncountersSideEffect()
}
