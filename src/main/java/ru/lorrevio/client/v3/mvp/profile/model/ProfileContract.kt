package ru.lorrevio.client.v3.mvp.profile.model

import ru.lorrevio.client.model.api.IInterest

/**
 * The actions of a profile screen on the shown user: favorites, wink, gift comments, interests,
 * photo verification info, the Teamo test and the photo the screen was opened for.
 */
interface ProfileContract {

    fun setRedirectionPhotoId(photoId: Long?)

    fun getRedirectionPhotoId(): Long?

    fun addToFavorites(anketaId: Int, contactId: Int?)

    fun showPhotoVerificationInfo()

    fun onInterestSelected(interest: IInterest)

    fun showTeamoTest()

    fun hideGiftComment(giftId: Int, updateCallback: () -> Unit)

    fun removeFromFavorites(anketaId: Int, contactId: Int?)

    fun wink(anketaId: Int)
}
