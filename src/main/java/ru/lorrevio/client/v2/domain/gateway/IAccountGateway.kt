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
    var userId: Long

    val email: String?

    /**
     * Аватар аккаунта
     */
    var avatar: String?

    /**
     * Пол аккаунта
     */
    var gender: Gender

    var userName: String?

    var balance: Float
    /**
     * Observable mirror of balance for UI subscribers.
     */
    val balanceLd: LiveData<Float>

    var newMessagesCount: Int
    /**
     * Observable mirror of newMessagesCount.
     */
    val newMessagesCountLd: LiveData<Int>

    /**
     * Only the setter is deprecated; reading the count is still supported.
     */
    @set:Deprecated("Deprecated")
    var menuBadgeCount: Int

    /**
     * Признак того что профиль в VIP
     */
    var hasVip: Boolean
    /**
     * Observable mirror of hasVip.
     */
    val hasVipLd: LiveData<Boolean>

    var isVipTrial: Boolean

    var isOnlineStatusVisible: Boolean

    // Auth
    fun setAuthSecret(authSecret: String)
    fun getAuthSecret(): String?
    /**
     * True while a stored auth secret can restore the session.
     */
    fun hasPendingOrders(): Boolean

    var isFirstLaunch: Boolean

    fun isAuthorized(): Boolean

    var menuItem: BottomMenuItem

    // Settings
    var isPushEnabled: Boolean
    var isNotificationsEnabled: Boolean

    fun logout()

    var sessionToken: String

    fun clearUserData()

    /**
     * Each registration should be undone with the matching remove call.
     */
    fun addSettingsListener(listener: OnSettingChangedListener)
    fun removeSettingsListener(listener: OnSettingChangedListener)

    var lastSyncTime: Long

    fun refreshAccount()
}
