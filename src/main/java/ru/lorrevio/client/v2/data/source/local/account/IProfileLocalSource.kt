package ru.lorrevio.client.v2.data.source.local.account

import androidx.lifecycle.LiveData

import ru.lorrevio.client.v2.view.menu.BottomMenuItem

/**
 * Account profile variables local source
 */
interface IProfileLocalSource {

    /**
     * Stores account profile values, some of which are also exposed as LiveData for observers.
     */
    fun setUserName(value: String)

    fun getUserName(): String

    fun setUserId(value: Long)

    fun getUserId(): Long

    fun getGender(): Int

    fun setGender(value: Int)

    /**
     * Null is allowed for the avatar in both the setter and the getter.
     */
    fun setAvatar(value: String?)

    fun getAvatar(): String?

    fun getLastOnlineTime(): Long

    fun setLastOnlineTime(value: Long)

    fun getBottomMenuItem(): BottomMenuItem

    fun setBottomMenuItem(value: BottomMenuItem)

    fun setHasVip(value: Boolean)

    fun getHasVip(): Boolean

    fun setProfileVisible(value: Boolean)

    fun setPhotosCount(value: Int)

    fun getPhotosCount(): Int

    fun getFriendsCount(): Int

    fun setFriendsCount(value: Int)

    fun getNewMessagesCount(): Int

    fun setNewMessagesCount(value: Int)

    /**
     * LiveData view of the new messages count, for observers that need updates as the count
     * changes.
     */
    fun getNewMessagesCountLiveData(): LiveData<Int>

    fun getMatchCount(): Int

    fun setMatchCount(value: Int)

    fun getViewsCount(): Int

    fun setViewsCount(value: Int)

    fun getRating(): Float

    fun setRating(value: Float)

    /**
     * LiveData for VIP status and for rating, so the UI can observe both.
     */
    fun getVipLiveData(): LiveData<Boolean>

    fun getRatingLiveData(): LiveData<Float>

    fun isProfileComplete(): Boolean

    fun setProfileComplete(value: Boolean)

    fun setTrialPeriodVip(value: Int)

    fun isOnline(): Boolean

    fun setOnline(value: Boolean)

    /**
     * Listeners can be added and removed; addSettingsObserver is a separate registration entry
     * point.
     */
    fun addSettingChangedListener(listener: OnSettingChangedListener)

    fun removeSettingChangedListener(listener: OnSettingChangedListener)

    fun addSettingsObserver(listener: OnSettingChangedListener)

    /**
     * clearProfile and clear are separate operations and may differ in scope.
     */
    fun clearProfile()

    fun clear()
}
