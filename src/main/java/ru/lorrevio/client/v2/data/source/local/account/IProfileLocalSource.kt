/*
 * Declares the current user's profile store: identity, age, gender, balance, VIP state, message
 * and event counters, and visibility flags. Balance, VIP, new messages and support messages also
 * have LiveData views that UI can observe. Listeners of one type can be added through two methods
 * and removed through one.
 */
package ru.lorrevio.client.v2.data.source.local.account

import androidx.lifecycle.LiveData

import ru.lorrevio.client.v2.view.menu.BottomMenuItem

/**
 * Account profile variables local source
 */
interface IProfileLocalSource {

    var userId: Long

    val displayName: String

    fun setUserName(userName: String)

    fun getAge(): Int

    fun setAge(age: Int)

    var gender: Int

    var balance: Float

    /**
     * LiveData for the balance, so the UI can observe it.
     */
    val balanceLiveData: LiveData<Float>

    var avatar: String?

    var hasVip: Boolean

    val vipLiveData: LiveData<Boolean>

    var hasThreeContactsWithOutgoingMessages: Boolean

    var advCheckValue: Boolean

    /**
     * advCheckTimestamp is read-only, so this reset is its only write path in this interface.
     */
    fun resetAdvCheckTimestamp()

    val advCheckTimestamp: Long

    var newMessagesCount: Int

    val newMessagesCountLiveData: LiveData<Int>

    var newEventsCount: Int

    var oldEventsPayloadCount: Int

    var lastPurchasedGiftId: Int

    var supportMessagesCount: Int

    val supportMessagesCountLiveData: LiveData<Int>

    var bottomMenuItem: BottomMenuItem

    /**
     * addSettingsObserver and addSettingChangedListener take the same listener type. Only
     * removeSettingChangedListener is declared for removal.
     */
    fun addSettingsObserver(listener: OnSettingChangedListener)

    fun addSettingChangedListener(listener: OnSettingChangedListener)

    fun removeSettingChangedListener(listener: OnSettingChangedListener)

    fun setHasVipSubscription(hasVipSubscription: Boolean)

    fun setChannelCursor(cursor: Long)

    fun getPhotosCount(): Int

    fun setPhotosCount(value: Int)

    fun getFriendsCount(): Int

    fun setFriendsCount(value: Int)

    fun getRatingCount(): Int

    fun setRatingCount(value: Int)

    fun isProfileVisible(): Boolean

    fun setProfileVisible(value: Boolean)

    fun isShowVipBadge(): Boolean

    fun setShowVipBadge(value: Boolean)

    fun setProfileVisibleFlag(value: Boolean)

    fun isOnlineStatusVisible(): Boolean

    fun setOnlineStatusVisible(value: Boolean)

    fun getLastOnlineTime(): Long

    fun setLastOnlineTime(value: Long)

    fun clear()
}
