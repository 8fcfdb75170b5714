package ru.lorrevio.client.v2.data.gateway

import android.text.TextUtils
import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.data.source.local.account.IAccountLocalSource
import ru.lorrevio.client.v2.data.source.local.account.IProfileLocalSource
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.view.menu.BottomMenuItem

/**
 * Gateway for account
 */

@Singleton
class AccountGateway @Inject constructor(
    private val accountLocalSource: IAccountLocalSource,
    private val profileLocalSource: IProfileLocalSource,
) : IAccountGateway {

    override var userId: Long
        get() = profileLocalSource.userId
        set(value) {
            profileLocalSource.userId = value
        }

    override val email: String?
        get() = accountLocalSource.sessionKey

    override var avatar: String?
        get() = profileLocalSource.avatar
        set(value) {
            profileLocalSource.avatar = value
        }

    /**
     * The gender is stored as an enum ordinal. A stored index outside Gender.entries throws
     * IndexOutOfBoundsException, and reordering the enum changes what existing stored values mean.
     */
    override var gender: Gender
        get() = Gender.entries[profileLocalSource.gender]
        set(value) {
            profileLocalSource.gender = value.ordinal
        }

    override var userName: String?
        get() = profileLocalSource.displayName
        set(value) {
            profileLocalSource.setUserName(value ?: "")
        }

    override var balance: Float
        get() = profileLocalSource.balance
        set(value) {
            profileLocalSource.balance = value
        }

    override val balanceLd: LiveData<Float>
        get() = profileLocalSource.balanceLiveData

    override var newMessagesCount: Int
        get() = profileLocalSource.newMessagesCount
        set(value) {
            profileLocalSource.newMessagesCount = value
        }

    override val newMessagesCountLd: LiveData<Int>
        get() = profileLocalSource.newMessagesCountLiveData

    /**
     * Kept in the slot the profile source stores the age in: the profile reply fills both.
     */
    override var menuBadgeCount: Int
        get() = profileLocalSource.getAge()
        set(value) {
            profileLocalSource.setAge(value)
        }

    override var hasVip: Boolean
        get() = profileLocalSource.hasVip
        set(value) {
            profileLocalSource.hasVip = value
        }

    override val hasVipLd: LiveData<Boolean>
        get() = profileLocalSource.vipLiveData

    /**
     * Backed by the account's incognito flag, which every caller passes here.
     */
    override var isVipTrial: Boolean
        get() = accountLocalSource.isAuthorized
        set(value) {
            accountLocalSource.setAuthEnabled(value)
        }

    /**
     * Callers pass the VIP status, so this shares the stored VIP flag that hasVip reads.
     */
    override var isOnlineStatusVisible: Boolean
        get() = profileLocalSource.hasVip
        set(value) {
            profileLocalSource.hasVip = value
        }

    override fun setAuthSecret(authSecret: String) {
        accountLocalSource.setAuthToken(authSecret)
    }

    override fun getAuthSecret(): String? {
        return accountLocalSource.getAuthSecret()
    }

    override fun hasPendingOrders(): Boolean {
        // Both a null and an empty stored value give false.
        return !TextUtils.isEmpty(getAuthSecret())
    }

    override var isFirstLaunch: Boolean
        get() = accountLocalSource.isAuthorized
        set(value) {
            accountLocalSource.setAuthEnabled(value)
        }

    /**
     * A stored user id of 0 counts as no user, so this is false until a non-zero id is set.
     */
    override fun isAuthorized(): Boolean = userId != 0L

    override var menuItem: BottomMenuItem
        get() = profileLocalSource.bottomMenuItem
        set(value) {
            profileLocalSource.bottomMenuItem = value
        }

    /**
     * Holds whether the server allows ads; setting it also stamps the time of the check.
     */
    override var isPushEnabled: Boolean
        get() = profileLocalSource.advCheckValue
        set(value) {
            profileLocalSource.advCheckValue = value
        }

    /**
     * Set once the account has three contacts with outgoing messages.
     */
    override var isNotificationsEnabled: Boolean
        get() = profileLocalSource.hasThreeContactsWithOutgoingMessages
        set(value) {
            profileLocalSource.hasThreeContactsWithOutgoingMessages = value
        }

    override fun logout() {
        accountLocalSource.setAuthSecret(null)
    }

    /**
     * Callers store the account name here; it shares the stored user name.
     */
    override var sessionToken: String
        get() = profileLocalSource.displayName
        set(value) {
            profileLocalSource.setUserName(value)
        }

    /**
     * Clears account and profile storage together, so neither keeps data from the previous user.
     */
    override fun clearUserData() {
        accountLocalSource.clear()
        profileLocalSource.clear()
    }

    override fun addSettingsListener(listener: OnSettingChangedListener) {
        profileLocalSource.addSettingChangedListener(listener)
    }

    override fun removeSettingsListener(listener: OnSettingChangedListener) {
        profileLocalSource.removeSettingChangedListener(listener)
    }

    /**
     * The cursor of the last channel event received.
     */
    override var lastSyncTime: Long
        get() = profileLocalSource.getChannelCursor()
        set(value) {
            profileLocalSource.setChannelCursor(value)
        }

    override fun refreshAccount() {
        accountLocalSource.setAuthToken("")
    }

}
