/*
 * Declares what the domain layer uses to read and write the signed-in account's stored values:
 * identity, profile fields, counters, VIP flags, auth data and notification settings. Most values
 * are a read-only property or getter with a separate setter method, so reads and writes go through
 * different members. Balance, new-message count and VIP state also have LiveData streams for
 * observers. Setting changes can be watched through OnSettingChangedListener registrations. logout
 * and clearUserData are declared as operations separate from the per-field setters.
 */
package ru.lorrevio.client.v2.domain.gateway

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener
import ru.lorrevio.client.v2.view.menu.BottomMenuItem

/**
 * Интерфейс для настроек аккаунта
 */
interface IAccountGateway {
    /**
     * Идентификатор пользователя
     */
    val userId: Long
    /**
     * userId is read-only, so this setter is the only write path this interface offers for it.
     */
    fun setUserId(userId: Long)

    val email: String?

    /**
     * Аватар аккаунта
     */
    val avatar: String?
    fun setAvatar(avatarUrl: String?)

    /**
     * Пол аккаунта
     */
    val gender: Gender
    fun setGender(gender: Gender)

    fun setUserName(userName: String?)

    var displayName: String

    fun getAge(): Int
    fun setAge(age: Int)

    val balance: Float
    fun setBalance(balance: Float)
    /**
     * A LiveData observer that becomes active gets the latest value the LiveData holds, if one was
     * set, so a screen that subscribes late still sees it.
     */
    fun observeBalance(): LiveData<Float>

    val newMessagesCount: Int
    fun setNewMessagesCount(count: Int)
    fun observeNewMessagesCount(): LiveData<Int>

    fun setEventsCount(count: Int)

    fun getPhotoCount(): Int

    fun getUnreadCount(): Int
    fun setUnreadCount(count: Int)

    fun getBalanceCounter(): Int
    fun setBalanceCounter(count: Int)

    fun getMenuBadgeCount(): Int
    fun setMenuBadgeCount(count: Int)

    fun getLegacyCount(): Int

    /**
     * Признак того что профиль в VIP
     */
    val hasVip: Boolean
    fun setHasVip(hasVip: Boolean)
    fun observeVipState(): LiveData<Boolean>

    val isVipTrial: Boolean
    fun setVipTrial(vipTrial: Boolean)

    var isOnlineStatusVisible: Boolean

    fun setPremiumNotified(premiumNotified: Boolean)

    // Auth
    fun setAuthSecret(authSecret: String)
    /**
     * Returns String? although setAuthSecret accepts only non-null, so callers must handle a
     * missing secret.
     */
    fun getAuthSecret(): String?
    fun hasPendingOrders(): Boolean

    val isFirstLaunch: Boolean

    var isLoggedIn: Boolean

    /**
     * Unlike isLoggedIn, which callers may assign, this is read-only here, so callers of this
     * interface cannot set it.
     */
    val isAuthorized: Boolean

    var mainMenuItem: BottomMenuItem

    // Settings
    fun isPushEnabled(): Boolean
    fun setPushEnabled(pushEnabled: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(notificationsEnabled: Boolean)

    fun logout()

    fun getSessionToken(): String?

    fun clearUserData()

    fun addAccountSettingsListener(listener: OnSettingChangedListener)
    /**
     * Each registration should be undone with the matching remove call.
     */
    fun addSettingsListener(listener: OnSettingChangedListener)
    fun removeSettingsListener(listener: OnSettingChangedListener)

    fun getLastSyncTime(): Long
    fun setLastSyncTime(lastSyncTime: Long)

    fun refreshAccount()
}
